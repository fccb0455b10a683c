package app.di6

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import parameter.ParametersHolder
import repository.SettingsRepository
import scope.Scope2
import app.workout.coroutines.WorkoutOverviewViewModel
import workout.WorkoutListHelper

/**
 * Factory responsible for creating instances of [WorkoutOverviewViewModel].
 */
object WorkoutOverviewViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * WorkoutDataDto must be supplied as a call parameter; a missing or wrong-typed value makes
     * the cast fail.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return WorkoutOverviewViewModel(
            params.get(WorkoutDataDto::class) as WorkoutDataDto,
            scope.get(null, SettingsRepository::class, null) as SettingsRepository,
            scope.get(null, WorkoutListHelper::class, null) as WorkoutListHelper
        )
    }
}
