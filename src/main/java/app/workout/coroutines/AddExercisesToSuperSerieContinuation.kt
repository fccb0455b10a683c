/*
 * Adds bank exercises to a super-serie. The manager builds the new item list from the current
 * workoutItems on the IO dispatcher, and that list replaces the view model's list before the
 * booking UI is saved.
 */
package app.workout.coroutines

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BookingWorkoutViewModel.addExercisesToSuperSerie(
    superSerieItem: WorkoutSuperSerieItem,
    exercises: List<ExerciseBankItem>
) {
    viewModelScope.launch {
        workoutItems = withContext(Dispatchers.IO) {
            workoutManager.addExercisesToSuperSerie(
                superSerieItem,
                exercises,
                workoutItems
            )
        }
        // This runs only after workoutItems already holds the updated list.
        saveBookingWorkoutUi()
    }
}
