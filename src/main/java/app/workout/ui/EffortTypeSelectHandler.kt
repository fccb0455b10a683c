/*
 * Selection callback for the effort type. It updates the shared effort state and then re-checks
 * the current name against the input rules of the new type. The outcome is written back through an
 * EffortFieldHandler built over the same states and initial values.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.ui.support.checkInputValue
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

internal class EffortTypeSelectHandler(
    private val effortState: MutableState<WorkoutEffortType?>,
    private val touchedState: MutableState<Boolean>,
    private val blankState: MutableState<Boolean>,
    private val nameState: MutableState<String?>,
    private val changedState: MutableState<Boolean>,
    private val initialEffort: WorkoutEffortType,
    private val initialName: String
) : Function2<WorkoutEffortType, String?, Unit> {
    override fun invoke(type: WorkoutEffortType, name: String?) {
        // The effort state is written only when getEffort reports a different type. This happens
        // before the check, so the handler compares the new type with initialEffort.
        if (getEffort(effortState) != type) {
            effortState.value = type
        }
        // The check uses the config for the chosen type and the current name, with an
        // EffortFieldHandler as its callback.
        checkInputValue(
            effortInputConfig(type),
            name,
            EffortFieldHandler(
                touchedState = touchedState,
                blankState = blankState,
                nameState = nameState,
                effortState = effortState,
                changedState = changedState,
                initialEffort = initialEffort,
                initialName = initialName
            )
        )
    }
}
