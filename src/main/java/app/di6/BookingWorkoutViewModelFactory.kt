package app.di6

import app.machines.repository.MachinesRepository
import app.repository.SettingsRepository
import app.workout.coroutines.BookingWorkoutViewModel
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout
import data.WorkoutRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import workout.BookingWorkoutSaveableManager
import workout.WorkoutListHelper

/**
 * Factory responsible for creating instances of [BookingWorkoutViewModel].
 */
object BookingWorkoutViewModelFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * The booking's access comes from call parameters; the other five arguments come from the
     * scope in constructor order.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return BookingWorkoutViewModel(
            params.get<AccessToWorkout>(),
            scope.get<SettingsRepository>(),
            scope.get<WorkoutRepository>(),
            scope.get<WorkoutListHelper>(),
            scope.get<BookingWorkoutSaveableManager>(),
            scope.get<MachinesRepository>()
        )
    }
}
