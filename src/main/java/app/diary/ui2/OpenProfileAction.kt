/*
 * A no-argument callback that sends ProfileEvent through onAction on every invocation.
 */
package app.diary.ui2

import app.home.HomeAction

@Suppress("LambdaName")
internal class OpenProfileAction(
    private val onAction: (HomeAction) -> Unit,
) : Function0<Unit> {
    override fun invoke(): Unit = onAction(HomeAction.ProfileEvent)
}
