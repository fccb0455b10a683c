/*
 * Declares a Koin module that builds preferences, repositories and view models by constructor
 * injection. Each get() is resolved by its parameter type against the definitions in the loaded
 * modules, so a missing definition fails only when that object is first requested. Factory entries
 * create a new instance on every request.
 */
package app.di8

import app.induction3.BraveVanListViewModel
import app.induction3.BraveVanViewModel
import app.induction3.InductionBookingDetailViewModel
import app.prefs.BraveVanPreferences
import app.repository.bravevan.BraveVanRepository
import app.settings.repository.CheckPropertyPermissionRepository
import app.repository.StaffAssignTaskRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {

    factory { BraveVanPreferences(get()) }

    factory {
        BraveVanRepository(
            get(),
            get(),
            get()
        )
    }

    factory {
        StaffAssignTaskRepository(
            get(),
            get(),
            get()
        )
    }

    // BraveVanListViewModel's second parameter (app/di10, builds it with other names and is out)
    factory { CheckPropertyPermissionRepository(get(), get(), get()) }

    // viewModel entries are scoped to the Android ViewModel owner instead of being rebuilt on
    // every injection.
    viewModel {
        BraveVanListViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel {
        InductionBookingDetailViewModel(
            get(),
            get(),
            get()
        )
    }

    // BraveVanViewModel takes four injected arguments, so four matching definitions must be
    // resolvable.
    viewModel {
        BraveVanViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

}
