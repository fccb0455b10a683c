package app.di14

import app.accountselector.AccountSelectorRepository
import app.center.AccountSelectorViewModel
import app.center.CenterViewModel
import app.prefs.CenterLocalPreferences
import app.repository.CenterRepository
import app.repository.ExternalAppsRepository
import app.repository.OptionsMenuRepository

/**
 * Module that registers each factory of this package under the type it creates.
 */
val dietModule: lv.a_2 = a2.h0.J {
    // Each entry binds a factory to the class it returns, so lookups are by the built type, not by
    // the factory name.
    a(jv.a_2(iv.a_2(ov.a_2.c, CenterLocalPreferences::class, ContextServiceFactory, 2)))
    a(jv.a_2(iv.a_2(ov.a_2.c, OptionsMenuRepository::class, DietRepositoryFactory, 2)))
    a(jv.a_2(iv.a_2(ov.a_2.c, CenterRepository::class, IntakeRepositoryFactory, 2)))
    a(jv.a_2(iv.a_2(ov.a_2.c, ExternalAppsRepository::class, MenuRepositoryFactory, 2)))
    a(jv.a_2(iv.a_2(ov.a_2.c, AccountSelectorRepository::class, DietDataSourceFactory, 2)))
    a(jv.a_2(iv.a_2(ov.a_2.c, CenterViewModel::class, IntakeViewModelFactory, 2)))
    // The last registration goes through a different helper than the six above but uses the same
    // arguments.
    b5.a_2.h(iv.a_2(ov.a_2.c, AccountSelectorViewModel::class, DietViewModelFactory, 2), this)
}
