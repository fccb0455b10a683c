/*
 * Handles the selection of a session group by going to the workout details screen. Exercise,
 * executions and the two editing flags are copied from the hosting fragment's own arguments. Only
 * the chosen sessions come from the callback, and hideValidate is always false.
 */
package trainingsession.navigation

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import addreplace.adapter.SessionGroupListener
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment

internal class HistoricalSessionsListener(private val fragment: HistoricalSessionsFragment) :
    SessionGroupListener {
    override fun onSessionGroupSelected(
        exercise: Exercise,
        sessionHistoryList: ArrayList<HistoricalSession>
    ) {
        fragment.navController.run {
            val detailsArgs = with(fragment.args) {
                NavigateToWorkoutDetailsFragment(
                    exercise = this.exercise,
                    title = this.exercise.exercise.orEmpty(),
                    executions = executions,
                    series = sessionHistoryList.toTypedArray(),
                    isEditable = isEditable,
                    hideEditComponents = hideEditComponents,
                    hideValidate = false
                )
            }
            // Only navigate when the current destination still offers this action
            if (currentDestination?.getAction(detailsArgs.actionId) != null) {
                // Without the guard, a repeated selection after leaving this destination would
                // find no such action, and navigate would throw.
                navigate(detailsArgs)
            }
        }
    }
}
