package app.workout.ui2

import androidx.lifecycle.viewModelScope
import app.workout.coroutines.DetailExerciseEditableViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.launch

/**
 * Maneja la acción al completar un ejercicio.
 *
 * Si [isChecked] es verdadero, se lanza la edición de series del [viewModel] dentro del ámbito
 * de coroutines del mismo.
 *
 * En caso contrario, el ejercicio se marca como completado invocando a la función
 * [viewModel.updateExerciseState] con el estado [StateExercise.COMPLETED]. Cuando se completa la
 * actualización del estado del ejercicio, se invoca a la función [onResult] con el resultado.
 *
 * @param isChecked Indica si el ejercicio está en modo edición de series.
 * @param viewModel La instancia del ViewModel que contiene la lógica de la interfaz de usuario para
 * la página de detalle del ejercicio.
 * @param onResult Una función llamada cuando se completa la actualización del estado del ejercicio.
 */
internal class ExerciseCompleteAction(
    private val isChecked: Boolean,
    private val viewModel: DetailExerciseEditableViewModel,
    private val onResult: (exercise: WorkoutExerciseItem) -> Unit
) : () -> Unit {
    /**
     * Runs on every tap of the second footer button; which branch runs is fixed when the action is
     * built, not read from the view model at tap time.
     */
    override fun invoke() {
        if (isChecked) {
            // setSeries is launched in the view model's own scope, so it outlives the caller's
            // composition and is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.setSeries()
            }
        } else {
            // The null second argument and the callback wrapper hand the updated exercise to
            // onResult only after the state change reports back.
            viewModel.updateExerciseState(
                StateExercise.COMPLETED,
                null,
                callbackNextExercise = ExerciseClickAction(
                    onResult,
                    viewModel
                )
            )
        }
    }
}
