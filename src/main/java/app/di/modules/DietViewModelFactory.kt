/*
 * Builds a DietViewModel from SettingsRepository and DietRepository resolved in the given Koin
 * scope; each call resolves both again, so factory-registered repositories arrive as new
 * instances.
 */
package app.di.modules

import app.diet.viewmodel.DietViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DietViewModelFactory :
    (Scope, ParametersHolder) -> DietViewModel {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ) = DietViewModel(
        settings = scope.get(SettingsRepository::class),
        dietRepository = scope.get(DietRepository::class)
    )
}
