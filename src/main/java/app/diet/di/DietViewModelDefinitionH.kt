package app.diet.di

import app.healthtest.ProfileCustomizationViewModel
import app.repository.HealthTestRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ProfileCustomizationViewModel, which needs only the settings and health test
 * repositories.
 */
object DietViewModelDefinitionH: Function2<Scope, ParametersHolder, ProfileCustomizationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileCustomizationViewModel {
        val healthTestRepository = scope.a(null, HealthTestRepository::class, null) as HealthTestRepository
        val settingsRepository = scope.a(null, SettingsRepository::class, null) as SettingsRepository
        // Settings is passed first, then health test.
        return ProfileCustomizationViewModel(settingsRepository, healthTestRepository)
    }
}
