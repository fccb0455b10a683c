/*
 * Creates a new DownloadTestViewModel on each call by resolving its three repositories from the
 * Koin scope; the parameters holder is never read.
 */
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
object DownloadTestViewModelFactory: Function2<Scope, ParametersHolder, DownloadTestViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadTestViewModel {
        val loginRepository = scope.get<LoginRepository>()
        val healthTestRepository = scope.get<HealthTestRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        // Health test is resolved before settings, but the arguments must go in as login,
        // settings, health test, as the constructor takes them.
        return DownloadTestViewModel(loginRepository, settingsRepository, healthTestRepository)
    }
}
