/*
 * Builds a new NutritionalAnalysisViewModel for Koin on each call, taking the login, health test
 * and settings repositories from the scope.
 */
package app.diet.di

import app.healthtest.NutritionalAnalysisViewModel
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for NutritionalAnalysisViewModel; the repositories are resolved from the scope
 * and params is unused.
 */
object NutritionalAnalysisViewModelFactory: Function2<Scope, ParametersHolder, NutritionalAnalysisViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NutritionalAnalysisViewModel {
        // Each get throws if the scope has no definition for that repository, so the view model is
        // never built with a dependency missing.
        val loginRepository = scope.get<LoginRepository>()
        val healthTestRepository = scope.get<HealthTestRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        return NutritionalAnalysisViewModel(loginRepository, settingsRepository, healthTestRepository)
    }
}
