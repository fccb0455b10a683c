/*
 * Click handler that passes the workout id and its current favorite flag, unchanged, to the toggle
 * callback.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

class FavoriteToggleAction(
    private val onFavoriteToggle: (String, Boolean) -> Unit,
    private val workout: SelfAssignedWorkout,
    ) : () -> Unit {
        override fun invoke() {
            onFavoriteToggle(workout.id, workout.isFavorite)
        }
    }
