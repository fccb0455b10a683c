package com.zalnerix.common.entities.uimodel.workout.workoutlist

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout

/** A booked class's workout as kept on the device: the booking's access and the workout (service form). */
data class BookingWorkoutDto(
    val accessToWorkout: AccessToWorkout,
    val workout: WorkoutDataDto,
)

/** The booked classes' workouts kept on the device (JSON, one entry per booking). */
class ArrayBookingWorkoutDto : ArrayList<BookingWorkoutDto>()

/** A booked class's workout being done: the booking's access and the workout as the screen shows it. */
data class BookingWorkoutUi(
    val accessToWorkout: AccessToWorkout,
    val workout: WorkoutUiData,
)
