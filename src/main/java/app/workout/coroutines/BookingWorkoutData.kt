package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout

/** What the workout service is asked for a booked class's workout (BookingWorkoutViewModel.GetWorkout). */
data class WorkoutRequest(
    val idLogin: String,
    val idActivity: String,
    val idCompany: Int,
    val idCenter: Int,
)

/** A booked class's workout from the service: its basic data (when sent) and its blocks. */
data class WorkoutOfflineDto(
    val basicData: BasicDataWorkout? = null,
    val details: List<WorkoutBlockDto> = emptyList(),
) {
    /** The workout in the form the device keeps it (BookingWorkoutSaveableManager). */
    fun toWorkoutData(): WorkoutDataDto =
        WorkoutDataDto(basicData?.name.orEmpty(), basicData?.description, basicData?.urlImage, basicData?.isFavorite ?: false, details)
}

/** The service's answer for a booked class's workout: the workout, its basic data and the booking it belongs to. */
data class WorkoutReponseOffline(
    val workoutDataDto: WorkoutOfflineDto = WorkoutOfflineDto(),
    val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
    val workoutOfflineData: AccessToWorkout = AccessToWorkout(),
)
