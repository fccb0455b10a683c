/*
 * Replaces one exercise in a super-serie with a bank exercise. The manager computes a new item
 * list from the current workoutItems on the IO dispatcher, and the view model's list is reassigned
 * before the booking UI is saved.
 */
package app.workout.coroutines

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BookingWorkoutViewModel.replaceExerciseToSuperSerie(
    superSerieItem: WorkoutSuperSerieItem,
    exerciseItem: WorkoutExerciseItem,
    exerciseBankItem: ExerciseBankItem
) {
    viewModelScope.launch {
        workoutItems = withContext(Dispatchers.IO) {
            workoutManager.replaceExerciseInSuperSerie(
                superSerieItem,
                exerciseItem,
                exerciseBankItem,
                workoutItems
            )
        }
        // Saving comes after the reassignment, so it sees the replaced exercise.
        saveBookingWorkoutUi()
    }
}
