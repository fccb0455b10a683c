/*
 * Creates a HomeTrainingPlanViewModel from a WorkoutResumeRepository and a SettingsRepository
 * resolved in the Koin scope. It produces a new view model on each lookup and reads no lookup
 * parameters.
 */
package app.di6

import home.repository.WorkoutResumeRepository
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import galralor.HomeTrainingPlanViewModel

/**
 * Factory responsible for creating instances of [HomeTrainingPlanViewModel].
 */
object HomeTrainingPlanViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return HomeTrainingPlanViewModel(
            scope.get<WorkoutResumeRepository>(),
            scope.get<SettingsRepository>()
        )
    }
}
