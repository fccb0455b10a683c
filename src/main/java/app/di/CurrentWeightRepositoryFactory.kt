/*
 * Koin definition that builds CurrentWeightRepository from Context, CurrentWeightService and
 * LoginPreferences in that order, with the service ahead of the preferences, unlike the assistant
 * progress repository.
 */
package app.di

import android.content.Context
import app.home.api.CurrentWeightService
import app.prefs.LoginPreferences
import home.repository.CurrentWeightRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val CurrentWeightRepositoryFactory: (Scope, ParametersHolder) -> CurrentWeightRepository = { scope: Scope, params: ParametersHolder ->
    CurrentWeightRepository(
        scope.get<Context>(),
        scope.get<CurrentWeightService>(),
        scope.get<LoginPreferences>()
    )
}
