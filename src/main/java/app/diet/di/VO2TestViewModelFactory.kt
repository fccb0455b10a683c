/*
 * Koin view model definition that resolves the login, health test and settings repositories from
 * the scope and builds VO2TestViewModel. The constructor takes them in the order login, settings,
 * health test, so the local variables are reordered at the call.
 */
package app.diet.di

import app.healthtest.VO2TestViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VO2TestViewModelFactory: Function2<Scope, ParametersHolder, VO2TestViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): VO2TestViewModel {
        val loginRepository = scope.get<LoginRepository>()
        val healthTestRepository = scope.get<HealthTestRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        return VO2TestViewModel(loginRepository, settingsRepository, healthTestRepository)
    }
}
