package app.viewmodel.module

import app.elbemex.viewmodel.BookingSettingsViewModel
import app.elbemex.viewmodel.FilterCalendarViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import viewmodel.MyReservationsViewModel
import waitinglist.WaitingListRepository
import org.koin.dsl.module

val ViewModelModule = module {

    // Registers the view model so Koin ties its lifetime to the owning screen.
    viewModel(definition = ViewModelFactory)
    // The timetable filter's view model; app/di4's DiModule defines it too but waits for the timetable (README).
    viewModel { FilterCalendarViewModel(get()) }
    // The timetable host's (MainElbeMexFragment) view model; app/di4's DiModule defines it too but waits (README).
    viewModel { BookingSettingsViewModel(get()) }
    // The reservations tab's (MyReservationsFragment) view model, written from the fragment's calls.
    viewModel { MyReservationsViewModel(get(), get(), get(), get(), get(), get(), WaitingListRepository(get(), get())) }

}
