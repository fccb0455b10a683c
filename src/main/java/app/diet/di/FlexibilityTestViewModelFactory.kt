/*
 * Koin view model definition that builds FlexibilityTestViewModel from the scope's login, settings
 * and health test repositories, in that constructor order, and ignores any parameters the caller
 * passes.
 */
package app.diet.di

import app.healthtest.FlexibilityTestViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FlexibilityTestViewModelFactory: Function2<Scope, ParametersHolder, FlexibilityTestViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlexibilityTestViewModel = FlexibilityTestViewModel(
        scope.get<LoginRepository>(),scope.get<SettingsRepository>(),scope.get<HealthTestRepository>()
    )
}
