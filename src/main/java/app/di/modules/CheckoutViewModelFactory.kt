package app.di.modules

import app.diet.viewmodel.GenerateDietViewModel
import app.repository.DietRepository
import app.repository.SettingsRepository
import home.repository.CurrentWeightRepository
import mv.a_2
import pv.h_2

/**
 * Unlike the other view model factories, this one also needs CurrentWeightRepository, so that
 * class must be available in the same scope.
 */
internal object CheckoutViewModelFactory : (h_2, a_2) -> GenerateDietViewModel {
    override fun invoke(
        scope: h_2,
        parameterHolder: a_2
    ) = GenerateDietViewModel(
        settingsRepository = scope.a(null, SettingsRepository::class, null),
        dietRepository = scope.a(null, DietRepository::class, null),
        currentWeightRepository = scope.a(null, CurrentWeightRepository::class, null)
    )
}
