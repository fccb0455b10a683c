/*
 * Creates a FilterCalendarViewModel from the SettingsRepository found in the resolving scope;
 * parameters passed at lookup are ignored.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.elbemex.viewmodel.FilterCalendarViewModel

val FilterCalendarViewModelFactory: (Scope, ParametersHolder) -> FilterCalendarViewModel = { s: Scope, params: ParametersHolder ->
    FilterCalendarViewModel(s.get(SettingsRepository::class) as SettingsRepository)
}
