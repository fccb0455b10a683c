/*
 * Koin view model definition that builds WeightHistoryViewModel from only the settings and health
 * test repositories resolved in the scope. It uses no login repository and ignores parameters.
 */
package app.diet.di

import app.healthtest.WeightHistoryViewModel
import app.repository.HealthTestRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WeightHistoryViewModelFactory: Function2<Scope, ParametersHolder, WeightHistoryViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): WeightHistoryViewModel = WeightHistoryViewModel(
        scope.get<SettingsRepository>(),scope.get<HealthTestRepository>()
    )
}
