package app.di.modules

import app.diet.viewmodel.DietLopdViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import mv.a_2
import pv.h_2

internal object CartViewModelFactory : (h_2, a_2) -> DietLopdViewModel {
    /**
     * Builds a new DietLopdViewModel on every call from DietRepository and SettingsRepository in
     * the scope.
     */
    override fun invoke(scope: h_2, parameterHolder: a_2) = DietLopdViewModel(
        dietRepository = scope.a(null, DietRepository::class, null),
        settingsRepository = scope.a(null, SettingsRepository::class, null)
    )
}
