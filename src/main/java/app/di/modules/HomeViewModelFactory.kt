package app.di.modules

import app.diet.viewmodel.DietViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import mv.a_2
import pv.h_2

internal object HomeViewModelFactory :
    (h_2, a_2) -> DietViewModel {
    /**
     * Each call builds a fresh DietViewModel from the two repositories looked up by class.
     */
    override fun invoke(
        scope: h_2,
        parameterHolder: a_2
    ) = DietViewModel(
        settingsRepository = scope.a(null, SettingsRepository::class, null),
        dietRepository = scope.a(null, DietRepository::class, null)
    )
}
