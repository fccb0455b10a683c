/*
 * Finishes a booking workout. The state is first set to loading, then every workout item has its
 * stored ids cleared on the IO dispatcher, and the items are saved through the repository along
 * with the basic data and access ids. A success result removes the booking workout and passes the
 * returned string to onResult, while any other result replaces the state with an error flag.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

suspend fun BookingWorkoutViewModel.bookingFinishWorkoutCoroutine(
    onResult: (String) -> Unit,
    fixedWorkoutId: Int?,
) {
    bookingWorkoutState.value = BookingWorkoutViewModel.BookingWorkoutState(loading = true)
    val response = withContext(Dispatchers.IO) {

        // Clear the stored ids of every item, its exercises and its series before saving
        workoutItems = workoutItems.map {
            when (it) {
                is WorkoutExerciseItem -> {
                    it.id = null
                    it.idWorkoutSuperSerie = null
                    it.series.forEach { serie ->
                        serie.idWorkoutExercise = null
                    }
                }

                is WorkoutSuperSerieItem -> {
                    it.id = null
                    it.exercises.forEach { superExercise ->
                        superExercise.id = null
                        superExercise.idWorkoutSuperSerie = null
                        superExercise.series.forEach { serie ->
                            serie.idWorkoutExercise = null
                        }
                    }
                }

                is WorkoutBlockItem -> {
                    it.id = null
                }

                else -> {
                }
            }
            // The items are changed in place, so map returns the same objects, and workoutItems
            // keeps them with their ids now null.
            it
        }

        workoutRepository.saveBookingWorkout(
            workoutName = basicDataWorkout.name,
            workoutDescription = basicDataWorkout.description,
            workoutUrlImage = basicDataWorkout.urlImage,
            fixedWorkoutId = fixedWorkoutId,
            idWorkout = accessToWorkout.idWorkout,
            idSheduleTemplate = accessToWorkout.idShedudle,
            workoutItems = workoutItems
        )
    }
    when (response) {
        is Result.Success -> {
            // removeBookingWorkout runs before onResult receives the data.
            removeBookingWorkout()
            onResult(response.data)
        }

        else -> {
            // On failure the loading state is replaced and onResult is never called.
            bookingWorkoutState.value = BookingWorkoutViewModel.BookingWorkoutState(responseError = true)
        }
    }
}
