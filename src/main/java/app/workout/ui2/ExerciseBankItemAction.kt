/*
 * Binds one exercise bank item to a click callback so that the resulting action takes no
 * arguments.
 */
package app.workout.ui2

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

class ExerciseBankItemAction(
    val onClick: (ExerciseBankItem) -> Unit,
    val item: ExerciseBankItem
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
