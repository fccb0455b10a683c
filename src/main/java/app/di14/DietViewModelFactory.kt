package app.di14

import app.accountselector.AccountSelectorRepository
import app.center.AccountSelectorViewModel
import app.prefs.WorkoutPreferences
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository

/**
 * Despite its name, this builds AccountSelectorViewModel; all five dependencies must resolve from
 * the scope or creation fails.
 */
val DietViewModelFactory: Function2<pv.h_2, mv.a_2, AccountSelectorViewModel> =
    { scope, _ ->
        AccountSelectorViewModel(
            scope.a(null, LoginRepository::class, null),
            scope.a(null, CentersRepository::class, null),
            scope.a(null, SettingsRepository::class, null),
            scope.a(null, AccountSelectorRepository::class, null),
            scope.a(null, WorkoutPreferences::class, null)
        )
    }
