package app.di6

import app.repository.SettingsRepository
import app.workout.coroutines.CloneSerieViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2

/**
 * Factory responsible for creating instances of [CloneSerieViewModel].
 */
object CloneSerieViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * The series to edit comes from call parameters; SettingsRepository from the scope.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return CloneSerieViewModel(
            params.get<WorkoutSeries>(),
            scope.get<SettingsRepository>()
        )
    }
}
