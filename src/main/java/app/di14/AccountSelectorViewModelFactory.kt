package app.di14

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.accountselector.AccountSelectorRepository
import app.center.AccountSelectorViewModel
import app.prefs.WorkoutPreferences
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository

/**
 * Builds AccountSelectorViewModel; all five dependencies must resolve from
 * the scope or creation fails.
 */
val AccountSelectorViewModelFactory: (Scope, ParametersHolder) -> AccountSelectorViewModel =
    { scope, _ ->
        AccountSelectorViewModel(
            scope.get(LoginRepository::class, null, null),
            scope.get(CentersRepository::class, null, null),
            scope.get(SettingsRepository::class, null, null),
            scope.get(AccountSelectorRepository::class, null, null),
            scope.get(WorkoutPreferences::class, null, null)
        )
    }
