package app.di4

import mv.a_2
import pv.h_2
import repository.SettingsRepository
import app.elbemex.viewmodel.BookingSettingsViewModel

/**
 * Resolves only SettingsRepository from s; the params argument is ignored.
 */
val BookingSettingsViewModelFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    BookingSettingsViewModel(s.a(null, SettingsRepository::class, null) as SettingsRepository)
}
