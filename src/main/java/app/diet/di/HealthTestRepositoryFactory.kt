/*
 * Koin factory definition that builds a HealthTestRepository from the scope's Context,
 * InfoMessagePreferences and HealthTestApi. DietModule registers it with factory, so every request
 * yields a new repository.
 */
package app.diet.di

import android.content.Context
import app.network.api.HealthTestApi
import app.prefs.InfoMessagePreferences
import app.repository.HealthTestRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HealthTestRepositoryFactory: Function2<Scope, ParametersHolder, HealthTestRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): HealthTestRepository = HealthTestRepository(
        scope.get<Context>(),scope.get<InfoMessagePreferences>(),scope.get<HealthTestApi>()
    )
}
