/*
 * Creates a WorkoutOverviewViewModel on each lookup. It uses a WorkoutDataDto passed as a lookup
 * parameter, the scope's SettingsRepository and a WorkoutListHelper that WorkoutListHelperFactory
 * builds fresh for every resolution.
 */
package app.di6

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import org.koin.core.parameter.ParametersHolder
import app.repository.SettingsRepository
import org.koin.core.scope.Scope as Scope2
import app.workout.coroutines.WorkoutOverviewViewModel
import workout.WorkoutListHelper

/**
 * Factory responsible for creating instances of [WorkoutOverviewViewModel].
 */
object WorkoutOverviewViewModelFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return WorkoutOverviewViewModel(
            params.get<WorkoutDataDto>(),
            scope.get<SettingsRepository>(),
            scope.get<WorkoutListHelper>()
        )
    }
}
