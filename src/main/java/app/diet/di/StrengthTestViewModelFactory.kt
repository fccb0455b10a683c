/*
 * Koin view model definition that creates StrengthTestViewModel from the scope's login, settings
 * and health test repositories. Because HealthTestRepository is a factory, each new view model
 * receives its own repository instance.
 */
package app.diet.di

import app.healthtest.StrengthTestViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StrengthTestViewModelFactory: Function2<Scope, ParametersHolder, StrengthTestViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): StrengthTestViewModel = StrengthTestViewModel(
        scope.get<LoginRepository>(),scope.get<SettingsRepository>(),scope.get<HealthTestRepository>()
    )
}
