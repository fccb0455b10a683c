package app.di14

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.accountselector.AccountSelectorRepository
import app.center.CenterViewModel
import app.repository.CenterRepository
import app.repository.CentersRepository
import app.repository.DietRepository
import app.repository.ExternalAppsRepository
import app.repository.LoginRepository
import app.repository.OptionsMenuRepository
import app.repository.SettingsRepository
import app.repository.VirtualRepository

/**
 * Builds CenterViewModel; the nine repositories are passed positionally, so
 * reordering them breaks the constructor call.
 */
val CenterViewModelFactory: (Scope, ParametersHolder) -> CenterViewModel =
    { scope, _ ->
        CenterViewModel(
            scope.get(SettingsRepository::class, null, null),
            scope.get(CentersRepository::class, null, null),
            scope.get(OptionsMenuRepository::class, null, null),
            scope.get(CenterRepository::class, null, null),
            scope.get(ExternalAppsRepository::class, null, null),
            scope.get(VirtualRepository::class, null, null),
            scope.get(DietRepository::class, null, null),
            scope.get(LoginRepository::class, null, null),
            scope.get(AccountSelectorRepository::class, null, null)
        )
    }
