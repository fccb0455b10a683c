package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

/**
 * Callback for routine item: passes the routine's id to [onRoutineIdClick].
 */
class RoutineIdCallback(
    private val onRoutineIdClick: (Int) -> Unit,
    private val routine: SelfAssignedRoutine
) : () -> Unit {
    /**
     * The id is read from the routine held here when the click fires, not at construction time.
     */
    override fun invoke() = onRoutineIdClick(routine.id)
}
