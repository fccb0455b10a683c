/*
 * Stores the flag and name from each pair it receives, then recomputes resultState from them.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType

internal class IntensityChangeHandler(
    private val exerciseName: String,
    private val selectedIntensity: WorkoutIntensityType,
    private val flagState: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val intensityState: MutableState<WorkoutIntensityType>,
    private val resultState: MutableState<Boolean>
) : Function1<Pair<Boolean, String>, Unit> {
    override fun invoke(namePair: Pair<Boolean, String>) {
        flagState.value = namePair.first
        nameState.value = namePair.second
        // Reads nameState just after writing it, so the new name is compared. With exerciseName
        // "Squat" and matching intensities, (false, "Squat") gives false, (false, "Lunge") gives
        // true and any pair with true gives false.
        resultState.value =
            !(exerciseName == nameState.value && intensityState.value == selectedIntensity) && !flagState.value
    }
}
