/*
 * Logs the template id, publishes a loading UI state, waits 300 milliseconds, then calls
 * loadWorkoutData to fill the real state.
 */
package app.workout.coroutines

import android.util.Log
import kotlinx.coroutines.delay

suspend fun PreviewSelfAssignedWorkoutViewModel.initUiData() {
    Log.d("DEBBUG_ID_TEMPLATE", ": $workoutTemplateId ")
    _uiState.value = PreviewSelfAssignedWorkoutViewModel.PreviewSelfAssignedWorkoutUiState(loading = true)
    delay(300)
    loadWorkoutData()
}
