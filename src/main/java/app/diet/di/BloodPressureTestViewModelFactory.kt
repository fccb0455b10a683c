/*
 * Koin definition that builds a BloodPressureTestViewModel from three repositories resolved in the
 * given scope, and does not read the injected parameters. DietModule passes it to viewModel, so
 * Koin calls invoke each time it creates this view model.
 */
package app.diet.di

import app.healthtest.BloodPressureTestViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BloodPressureTestViewModelFactory: Function2<Scope, ParametersHolder, BloodPressureTestViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BloodPressureTestViewModel {
        val loginRepository = scope.get<LoginRepository>()
        val healthTestRepository = scope.get<HealthTestRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        return BloodPressureTestViewModel(loginRepository, settingsRepository, healthTestRepository)
    }
}
