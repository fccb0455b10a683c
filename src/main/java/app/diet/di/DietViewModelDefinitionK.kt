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
object DietViewModelDefinitionK: Function2<Scope, ParametersHolder, TracingViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TracingViewModel {
        val loginRepository = scope.a(null, LoginRepository::class, null) as LoginRepository
        val healthTestRepository = scope.a(null, HealthTestRepository::class, null) as HealthTestRepository
        val settingsRepository = scope.a(null, SettingsRepository::class, null) as SettingsRepository
        return TracingViewModel(loginRepository, settingsRepository, healthTestRepository)
    }
}
