/*
 * A no-argument callback that sends TrainingEvent through onAction on every invocation.
 */
package app.diary.ui2

import app.home.HomeAction

@Suppress("LambdaName")
internal class OpenTrainingAction(
    private val onAction: (HomeAction) -> Unit,
) : Function0<Unit> {
    override fun invoke(): Unit = onAction(HomeAction.TrainingEvent)
}
