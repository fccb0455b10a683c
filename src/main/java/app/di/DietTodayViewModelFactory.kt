package app.di

import app.repository.DietRepository
import app.repository.SettingsRepository
import app.viewmodels.DietTodayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds DietTodayViewModel from the diet and settings repositories.
 */
private val DietTodayViewModelFactory: (Scope, ParametersHolder) -> DietTodayViewModel = { scope: Scope, params: ParametersHolder ->
    DietTodayViewModel(
        scope.get<DietRepository>(),
        scope.get<SettingsRepository>()
    )
}
