package app.diet.di

import app.healthtest.VO2TestViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for VO2TestViewModel; repositories are resolved first and then passed in
 * constructor order.
 */
object DietViewModelDefinitionC: Function2<Scope, ParametersHolder, VO2TestViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): VO2TestViewModel {
        val loginRepository = scope.a(null, LoginRepository::class, null) as LoginRepository
        val healthTestRepository = scope.a(null, HealthTestRepository::class, null) as HealthTestRepository
        val settingsRepository = scope.a(null, SettingsRepository::class, null) as SettingsRepository
        // Settings comes before health test here, unlike the order in which they are resolved.
        return VO2TestViewModel(loginRepository, settingsRepository, healthTestRepository)
    }
}
