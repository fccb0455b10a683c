/*
 * Creates a DiaryHomeViewModel from SettingsRepository and GetSheduleTaskRepository resolved in
 * the scope, passed positionally, so their order must match the view model's constructor.
 */
package app.di4

import diary.home.DiaryHomeViewModel
import home.repository.GetSheduleTaskRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SettingsRepository

val DiaryHomeViewModelFactory: (Scope, ParametersHolder) -> DiaryHomeViewModel = { s: Scope, params: ParametersHolder ->
    DiaryHomeViewModel(
        s.get(SettingsRepository::class) as SettingsRepository,
        s.get(GetSheduleTaskRepository::class) as GetSheduleTaskRepository
    )
}
