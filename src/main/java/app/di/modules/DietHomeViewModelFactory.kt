/*
 * Builds a DietHomeViewModel by resolving SettingsRepository and DietRepository from the Koin
 * scope it receives; each invocation creates a new view model instance.
 */
package app.di.modules

import app.repository.DietRepository
import app.repository.SettingsRepository
import diet.home.DietHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DietHomeViewModelFactory :
    (Scope, ParametersHolder) -> DietHomeViewModel {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ) = DietHomeViewModel(
        settingsRepository = scope.get(SettingsRepository::class),
        dietRepository = scope.get(DietRepository::class)
    )
}
