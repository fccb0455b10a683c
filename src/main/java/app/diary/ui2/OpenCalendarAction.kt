/*
 * A no-argument callback that sends OpenCalendar through onAction on every invocation.
 */
package app.diary.ui2

import app.home.HomeAction

@Suppress("LambdaName")
internal class OpenCalendarAction(
    private val onAction: (HomeAction) -> Unit,
) : Function0<Unit> {
    override fun invoke(): Unit = onAction(HomeAction.OpenCalendar)
}
