/*
 * Creates a SelfAssignedDetailExerciseViewModel on each lookup. Its String argument is resolved by
 * type from the Koin scope along with the settings, resume and workout repositories.
 */
package app.di6

import data.WorkoutRepository
import home.repository.WorkoutResumeRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.SelfAssignedDetailExerciseViewModel

/**
 * Factory responsible for creating instances of [SelfAssignedDetailExerciseViewModel].
 */
object SelfAssignedDetailExerciseViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // A String must be resolvable in the container when this factory runs, because lookup
        // parameters are not consulted.
        return SelfAssignedDetailExerciseViewModel(
            scope.get<SettingsRepository>(),
            scope.get<String>(),
            scope.get<WorkoutResumeRepository>(),
            scope.get<WorkoutRepository>()
        )
    }
}
