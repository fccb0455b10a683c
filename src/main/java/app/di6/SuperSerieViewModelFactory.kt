package app.di6

import app.repository.SettingsRepository
import app.workout.coroutines.SuperSerieViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import workout.WorkoutListHelper

/**
 * Factory responsible for creating instances of [SuperSerieViewModel].
 */
object SuperSerieViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * The super-series to reorder comes from call parameters; the other two arguments from the
     * scope.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return SuperSerieViewModel(
            params.get<WorkoutSuperSerieItem>(),
            scope.get<SettingsRepository>(),
            scope.get<WorkoutListHelper>()
        )
    }
}
