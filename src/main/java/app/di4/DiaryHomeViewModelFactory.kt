package app.di4

import diary.home.DiaryHomeViewModel
import home.repository.GetSheduleTaskRepository
import mv.a_2
import pv.h_2
import repository.SettingsRepository

/**
 * Resolves SettingsRepository and GetSheduleTaskRepository by class with no qualifier; params is
 * ignored.
 */
val DiaryHomeViewModelFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    DiaryHomeViewModel(
        s.a(null, SettingsRepository::class, null) as SettingsRepository,
        s.a(null, GetSheduleTaskRepository::class, null) as GetSheduleTaskRepository
    )
}
