/*
 * Builds the WorkoutRepository that BookingWorkoutViewModelFactory resolves as its third argument,
 * from the scope's Context, WorkoutApi and LoginPreferences.
 */
package app.di6

import android.content.Context
import app.prefs.LoginPreferences
import data.WorkoutRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import workout.WorkoutApi

/**
 * Factory responsible for creating instances of [WorkoutRepository].
 */
object WorkoutRepositoryFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // The arguments are positional, so this order must match the constructor's order.
        return WorkoutRepository(
            scope.get<Context>(),
            scope.get<WorkoutApi>(),
            scope.get<LoginPreferences>()
        )
    }
}
