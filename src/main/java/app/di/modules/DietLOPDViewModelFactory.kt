package app.di.modules

import app.diet.viewmodel.DietLOPDViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DietLOPDViewModelFactory : (Scope, ParametersHolder) -> DietLOPDViewModel {
    /**
     * Builds a new DietLOPDViewModel on every call from DietRepository and SettingsRepository in
     * the scope.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = DietLOPDViewModel(
        dietRepository = scope.get(DietRepository::class),
        settingsRepository = scope.get(SettingsRepository::class)
    )
}
