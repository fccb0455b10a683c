package app.di6

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import viewmodel.DetailExerciseEditableViewModel
import workout.ExerciseEditor

/**
 * Factory responsible for creating instances of [DetailExerciseEditableViewModel].
 */
object DetailExerciseEditableViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * WorkoutExerciseItem is resolved from the scope, not the call parameters, so a binding for it
     * must be present there.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // ExerciseEditor comes from DefaultStateFactory, which builds a new editor on each
        // resolution.
        return DetailExerciseEditableViewModel(
            scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            scope.get(null, WorkoutExerciseItem::class, null) as WorkoutExerciseItem,
            scope.get(null, ExerciseEditor::class, null) as ExerciseEditor
        )
    }
}
