/*
 * Provides Koin with a function that builds a ParQViewModel from three repositories resolved from
 * the scope, a new instance per invocation.
 */
package app.diet.di

import app.healthtest.ParQViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ParQViewModel; passes login, settings and health test repositories in
 * constructor order.
 */
object ParQViewModelFactory: Function2<Scope, ParametersHolder, ParQViewModel> {
    /**
     * Any parameters the caller passes are ignored, because only the scope is consulted when the
     * view model is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ParQViewModel {
        val loginRepository = scope.get<LoginRepository>()
        val healthTestRepository = scope.get<HealthTestRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        return ParQViewModel(loginRepository, settingsRepository, healthTestRepository)
    }
}
