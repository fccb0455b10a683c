package com.zalnerix.common.entities.uimodel.workout.workoutlist

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toBlockDto

/** The workout as the workout service takes it (SeeWorkoutUpdateAction's update). */
fun WorkoutUiData.toWorkoutData(): WorkoutDataDto = WorkoutDataDto(name, description, urlImage, isFavorite, details.map { it.toBlockDto() })
