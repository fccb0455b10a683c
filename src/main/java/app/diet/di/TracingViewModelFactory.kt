/*
 * A Koin builder that returns a new TracingViewModel on each call, with its repositories looked up
 * in the passed scope rather than taken from params.
 */
package app.diet.di

import app.healthtest.TracingViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for TracingViewModel, built from the login, settings and health test
 * repositories.
 */
object TracingViewModelFactory: Function2<Scope, ParametersHolder, TracingViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TracingViewModel {
        val loginRepository = scope.get<LoginRepository>()
        val healthTestRepository = scope.get<HealthTestRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        // The arguments follow the constructor's order of login, settings, health test, whatever
        // the lookup order above.
        return TracingViewModel(loginRepository, settingsRepository, healthTestRepository)
    }
}
