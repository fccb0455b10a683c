package app.di.modules

import app.repository.DietRepository
import app.repository.SettingsRepository
import diet.home.DietHomeViewModel
import mv.a_2
import pv.h_2

internal object LoginViewModelFactory :
    (h_2, a_2) -> DietHomeViewModel {
    /**
     * Each call builds a fresh DietHomeViewModel from SettingsRepository and DietRepository looked
     * up by class.
     */
    override fun invoke(
        scope: h_2,
        parameterHolder: a_2
    ) = DietHomeViewModel(
        settingsRepository = scope.a(null, SettingsRepository::class, null),
        dietRepository = scope.a(null, DietRepository::class, null)
    )
}
