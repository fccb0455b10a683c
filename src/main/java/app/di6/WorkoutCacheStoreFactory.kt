/*
 * Builds a WorkoutCacheStore from the scope's Context. ModuleHolder binds it under
 * WorkoutFilterStore, so TimeControlViewModel receives this object as its filter store.
 */
package app.di6

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import workout.WorkoutCacheStore

/**
 * Factory responsible for creating instances of [WorkoutCacheStore].
 */
object WorkoutCacheStoreFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        return WorkoutCacheStore(
            appContext = scope.get<Context>()
        )
    }
}
