package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import workout.WorkoutListHelper

/**
 * Factory responsible for creating a [WorkoutListHelper] instance.
 * It is used as a lambda in the DI system, hence the 'object' keyword.
 */
object WorkoutListHelperFactory : (Scope2, ParametersHolder) -> Any {
    /**
     * Takes no dependencies and ignores both scope and params, so every resolution yields a fresh
     * WorkoutListHelper.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return WorkoutListHelper()
    }
}
