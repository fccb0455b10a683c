/*
 * Creates a DietRepository from the Context and DietApi found in the given Koin scope; registered
 * as a factory, each lookup builds a new repository.
 */
package app.di.modules

import app.repository.DietRepository
import app.diet.network.DietApi
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DietRepositoryFactory :
    (Scope, ParametersHolder) -> DietRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DietRepository =
        DietRepository(
            context = scope.get(Context::class),
            dietApi = scope.get(DietApi::class)
        )
}
