package app.di4

import mv.a_2
import pv.h_2
import repository.SettingsRepository
import app.elbemex.viewmodel.FilterCalendarViewModel

/**
 * Resolves only SettingsRepository from s; params is not used.
 */
val FilterCalendarViewModelFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    FilterCalendarViewModel(s.a(null, SettingsRepository::class, null) as SettingsRepository)
}
