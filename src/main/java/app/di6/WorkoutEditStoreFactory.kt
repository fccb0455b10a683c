/*
 * Creates a WorkoutEditStore from the Context resolved in the scope; call parameters are ignored.
 */
package app.di6

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import workout.WorkoutEditStore

/**
 * Factory responsible for creating instances of [WorkoutEditStore].
 */
object WorkoutEditStoreFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // Context is passed positionally, unlike the named appContext argument in
        // WorkoutCacheStoreFactory.
        return WorkoutEditStore(
            scope.get<Context>()
        )
    }
}
