package app.diet.di

import app.healthtest.DownloadTestViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for DownloadTestViewModel, passing login, settings and health test repositories
 * in constructor order.
 */
object DietViewModelDefinitionM: Function2<Scope, ParametersHolder, DownloadTestViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadTestViewModel {
        val loginRepository = scope.a(null, LoginRepository::class, null) as LoginRepository
        val healthTestRepository = scope.a(null, HealthTestRepository::class, null) as HealthTestRepository
        val settingsRepository = scope.a(null, SettingsRepository::class, null) as SettingsRepository
        return DownloadTestViewModel(loginRepository, settingsRepository, healthTestRepository)
    }
}
