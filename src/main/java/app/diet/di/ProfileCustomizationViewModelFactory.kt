/*
 * Koin view model definition for ProfileCustomizationViewModel. It resolves only the settings and
 * health test repositories from the scope and passes them in that order; it needs no
 * LoginRepository and ignores call parameters.
 */
package app.diet.di

import app.healthtest.ProfileCustomizationViewModel
import app.repository.HealthTestRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileCustomizationViewModelFactory: Function2<Scope, ParametersHolder, ProfileCustomizationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileCustomizationViewModel {
        val healthTestRepository = scope.get<HealthTestRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        return ProfileCustomizationViewModel(settingsRepository, healthTestRepository)
    }
}
