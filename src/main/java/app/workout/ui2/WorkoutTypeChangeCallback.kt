/*
 * Reports the captured workout type with the selected flag to onChanged; the index argument is
 * ignored.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.WorkoutType

class WorkoutTypeChangeCallback(private val onChanged: (WorkoutType, Boolean) -> Unit, private val type: WorkoutType) : (Boolean, Int) -> Unit {
    override fun invoke(selected: Boolean, index: Int) { onChanged.invoke(type, selected) }
}
