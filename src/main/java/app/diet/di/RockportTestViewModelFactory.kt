/*
 * Wires RockportTestViewModel into Koin: each invocation resolves the login, health test and
 * settings repositories from the scope and constructs a new view model.
 */
package app.diet.di

import app.healthtest.RockportTestViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for RockportTestViewModel, built from three repositories resolved from the
 * scope.
 */
object RockportTestViewModelFactory: Function2<Scope, ParametersHolder, RockportTestViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): RockportTestViewModel {
        val loginRepository = scope.get<LoginRepository>()
        val healthTestRepository = scope.get<HealthTestRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        // Settings goes before health test in the call, though health test was resolved first.
        return RockportTestViewModel(loginRepository, settingsRepository, healthTestRepository)
    }
}
