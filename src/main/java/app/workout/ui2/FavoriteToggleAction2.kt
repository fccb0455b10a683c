/*
 * Callback that passes the workout's id and its isFavorite value, both read when invoked,
 * unchanged to onFavoriteChange.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

class FavoriteToggleAction2(
    private val onFavoriteChange: (String, Boolean) -> Unit,
    private val workout: SelfAssignedWorkout,
) : Function0<Unit> {
    override fun invoke() {
        val id = workout.id
        val isFavorite = workout.isFavorite
        onFavoriteChange(id, isFavorite)
    }
}
