package app.di14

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
 * Despite its name, this builds CenterViewModel; the nine repositories are passed positionally, so
 * reordering them breaks the constructor call.
 */
val IntakeViewModelFactory: Function2<pv.h_2, mv.a_2, CenterViewModel> =
    { scope, _ ->
        CenterViewModel(
            scope.a(null, SettingsRepository::class, null),
            scope.a(null, CentersRepository::class, null),
            scope.a(null, OptionsMenuRepository::class, null),
            scope.a(null, CenterRepository::class, null),
            scope.a(null, ExternalAppsRepository::class, null),
            scope.a(null, VirtualRepository::class, null),
            scope.a(null, DietRepository::class, null),
            scope.a(null, LoginRepository::class, null),
            scope.a(null, AccountSelectorRepository::class, null)
        )
    }
