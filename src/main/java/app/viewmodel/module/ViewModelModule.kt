package app.viewmodel.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val ViewModelModule = module {

    // Registers the view model so Koin ties its lifetime to the owning screen.
    viewModel(definition = ExternalActivityViewModelFactory)
    // The timetable's view models (filter, host, reservations, timetable) are app/di4's DiModule's.

}
