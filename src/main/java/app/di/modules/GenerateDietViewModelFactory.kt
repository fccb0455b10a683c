/*
 * Builds a GenerateDietViewModel from the settings, diet and current weight repositories resolved
 * in the given Koin scope.
 */
package app.di.modules

import app.diet.viewmodel.GenerateDietViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import home.repository.CurrentWeightRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GenerateDietViewModelFactory : (Scope, ParametersHolder) -> GenerateDietViewModel {
    /**
     * Each scope.get runs in argument order, so an unresolvable dependency throws before the view
     * model is constructed.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ) = GenerateDietViewModel(
        settingsRepository = scope.get(SettingsRepository::class),
        dietRepository = scope.get(DietRepository::class),
        currentWeightRepository = scope.get(CurrentWeightRepository::class)
    )
}
