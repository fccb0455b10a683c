package app.di6

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.DetailExerciseEditableViewModel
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
        // ExerciseEditor comes from ExerciseEditorFactory, which builds a new editor on each
        // resolution.
        return DetailExerciseEditableViewModel(
            scope.get<SettingsRepository>(),
            scope.get<WorkoutExerciseItem>(),
            scope.get<ExerciseEditor>()
        )
    }
}
