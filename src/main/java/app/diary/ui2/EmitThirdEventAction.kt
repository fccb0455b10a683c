/*
 * Each call of this no-argument action emits HomeAction.EmitThirdEvent through onAction.
 */
package app.diary.ui2

import app.home.HomeAction

private class EmitThirdEventAction(
    private val onAction: (HomeAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(HomeAction.EmitThirdEvent)
    }
}
