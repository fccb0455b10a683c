package workout.di

import app.repository.LevelResultsArgumentsRepository
import app.repository.SettingsRepository
import app.repository.VirtualRepository
import app.repository.WorkoutRepository
import app.dalvotix.viewmodel.WorkoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds WorkoutViewModel from four scope-resolved repositories; argument order must match the
 * constructor, since each get is typed only by class.
 */
object WorkoutViewModelDefinition : Function2<Scope, ParametersHolder, WorkoutViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): WorkoutViewModel = WorkoutViewModel(
        scope.get<SettingsRepository>(),
        scope.get<LevelResultsArgumentsRepository>(),
        scope.get<WorkoutRepository>(),
        scope.get<VirtualRepository>()
    )
}
