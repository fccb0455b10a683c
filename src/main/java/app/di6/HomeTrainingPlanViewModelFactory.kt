package app.di6

import home.repository.WorkoutResumeRepository
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import galralor.HomeTrainingPlanViewModel

/**
 * Factory responsible for creating instances of [HomeTrainingPlanViewModel].
 */
object HomeTrainingPlanViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Needs WorkoutResumeRepository and SettingsRepository from the scope; neither is bound in
     * this module.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return HomeTrainingPlanViewModel(
            scope.get(null, WorkoutResumeRepository::class, null) as WorkoutResumeRepository,
            scope.get(null, SettingsRepository::class, null) as SettingsRepository
        )
    }
}
