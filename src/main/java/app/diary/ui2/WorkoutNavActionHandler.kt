/*
 * Maps a training-mode nav action to a response. Bookmark sends OpenWorkout and Like sends
 * SettingsEvent through the callback. Calendar calls requestSearchPoll on the view model directly
 * and emits no HomeAction.
 */
package app.diary.ui2

import app.home.HomeAction
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import app.diary.legacy.TrainingMode
import app.diary.viewmodel.TabDiaryViewModel

private class WorkoutNavActionHandler(
    private val onNavAction: (HomeAction) -> Unit,
    private val workoutNavigator: TabDiaryViewModel,
) : (TrainingMode, WorkoutResumeData) -> Unit {
    override fun invoke(workoutNavActionInTodayTab: TrainingMode, data: WorkoutResumeData) {
        when (workoutNavActionInTodayTab) {
            TrainingMode.Bookmark -> onNavAction(HomeAction.OpenWorkout)
            TrainingMode.Like -> onNavAction(HomeAction.SettingsEvent)
            // Only this branch skips onNavAction and acts on TabDiaryViewModel itself.
            TrainingMode.Calendar -> {
                workoutNavigator.requestSearchPoll()
            }
        }
    }
}
