/*
 * Creates a BookingSettingsViewModel whose only dependency, SettingsRepository, is resolved from
 * the Koin scope; resolution fails if no binding exists.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.elbemex.viewmodel.BookingSettingsViewModel

val BookingSettingsViewModelFactory: (Scope, ParametersHolder) -> BookingSettingsViewModel = { s: Scope, params: ParametersHolder ->
    BookingSettingsViewModel(s.get(SettingsRepository::class) as SettingsRepository)
}
