/*
 * Builds an EditSerieResult from six form states and hands it to onSubmit when invoked. Texts are
 * trimmed, and each type value is kept only when its paired text is non-blank: name gates volume,
 * description gates intensity, notes gates effort.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

internal class WorkoutFormBuilder(
    private val title: String,
    private val id: Int,
    private val onSubmit: Function1<EditSerieResult, Unit>,
    private val nameState: MutableState<String?>,
    private val descriptionState: MutableState<String?>,
    private val notesState: MutableState<String?>,
    private val volumeState: MutableState<WorkoutVolumenType?>,
    private val intensityState: MutableState<WorkoutIntensityType?>,
    private val effortState: MutableState<WorkoutEffortType?>
) : Function0<Unit> {
    override fun invoke() {
        val nameValue = nameState.value
        val nameClean = nameValue?.trim()
        val descValue = descriptionState.value
        val descriptionClean = descValue?.trim()
        val notesValue = notesState.value
        val notesClean = notesValue?.trim()
        // The blank check uses the untrimmed text; e.g. name "  Squat " with no volume chosen
        // gives nameClean "Squat" and volume getType(0), while name "   " gives nameClean "" and
        // volume null.
        val volume = if (nameValue == null || nameValue.isBlank()) null
            else (volumeState.value ?: WorkoutVolumenType.getType(0))
        val intensity = if (descValue == null || descValue.isBlank()) null
            else (intensityState.value ?: WorkoutIntensityType.getType(0))
        val effort = if (notesValue == null || notesValue.isBlank()) null
            else (effortState.value ?: WorkoutEffortType.getType(0))
        // Arguments are positional: each text is followed by its gated type, in the order name,
        // description, notes.
        val result = EditSerieResult(title, id, nameClean, volume, descriptionClean, intensity, notesClean, effort)
        onSubmit(result)
    }
}
