package app.utils

import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

/** Workout media helpers: a workout's blocks from the service as the list the workout screens show. */
object MediaUtils {
    /** [details] (blocks: one exercise, or a super-series) as workout entries in their order. */
    @Suppress("UNUSED_PARAMETER")
    fun exercisesToWorkoutItems(details: List<WorkoutBlockDto>, isOnline: Boolean, inWorkoutSave: Boolean): List<WorkoutItem> =
        WorkoutDataDto(blocks = details).toWorkoutUiData().details
}
