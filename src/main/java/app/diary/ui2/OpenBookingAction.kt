/*
 * Sends ElbeMexEvent with a null payload, while diary activity taps pass an id and a date.
 */
package app.diary.ui2

import app.home.HomeAction

internal class OpenBookingAction(
    private val onAction: (HomeAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(HomeAction.ElbeMexEvent(null))
    }
}
