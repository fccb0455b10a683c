/*
 * Selection callback for the intensity type. It stores the chosen type, then re-checks the current
 * name with the input config of that type. The result goes to an IntensityInputHandler sharing the
 * same states.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.ui.support.checkInputValue
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType

internal class IntensityTypeSelectHandler(
    private val typeState: MutableState<WorkoutIntensityType>,
    private val touchedState: MutableState<Boolean>,
    private val blankState: MutableState<Boolean>,
    private val nameState: MutableState<String?>,
    private val changedState: MutableState<Boolean>,
    private val initialType: WorkoutIntensityType,
    private val initialName: String
) : Function2<WorkoutIntensityType, String?, Unit> {
    override fun invoke(type: WorkoutIntensityType, name: String?) {
        // The type is written unconditionally and before the check, so the handler's comparison
        // sees the new type against initialType.
        typeState.value = type
        // The blank state becomes clearOnBlankState, the name state becomes textState, and the
        // initial values become the original ones.
        checkInputValue(
            intensityInputConfig(type),
            name,
            IntensityInputHandler(
                touchedState = touchedState,
                clearOnBlankState = blankState,
                textState = nameState,
                typeState = typeState,
                changedState = changedState,
                originalType = initialType,
                originalName = initialName
            )
        )
    }
}
