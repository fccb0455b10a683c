package app.di4

import diary.home.DiaryHomeViewModel
import app.elbemex.viewmodel.BookingSettingsViewModel
import app.elbemex.viewmodel.FilterCalendarViewModel
import app.elbemex.viewmodel.TextInputViewModel
import app.elbemex.viewmodel.MyReservationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import waitinglist.AssignFavoriteActivitiesRepository
import waitinglist.BookingRepository
import waitinglist.CalendarRepository
import waitinglist.DeleteResourceRepository
import waitinglist.FavoriteActivitiesRepository
import waitinglist.JsonBookingRepository
import waitinglist.MapsAndPlacesRepository
import waitinglist.PostRequestRepository
import waitinglist.ReservationHistoryRepository
import waitinglist.WaitingListRepository

/**
 * Every entry below is a factory of the type its definition builds (the view models through
 * Koin's viewModel DSL). The one exception is the last entry, which went through another helper.
 */
val DiModule = module {
    factory(definition = CalendarRepositoryFactory)
    factory(definition = MapsAndPlacesRepositoryFactory)
    factory(definition = FavoriteActivitiesRepositoryFactory)
    factory(definition = DeleteResourceRepositoryFactory)
    factory(definition = AssignFavoriteActivitiesRepositoryFactory)
    factory(definition = JsonBookingRepositoryFactory)
    factory(definition = BookingRepositoryFactory)
    factory(definition = ReservationHistoryRepositoryFactory)
    factory(definition = PostRequestRepositoryFactory)
    // WaitingListRepository is built by WaitingListRepositoryFactory, not by a factory named after it, so
    // renaming either one means updating this binding too.
    factory(definition = WaitingListRepositoryFactory)
    viewModel(definition = BookingSettingsViewModelFactory)
    // The view models below depend on the repositories bound above, so a factory that resolves a
    // type not bound anywhere fails only when it runs, not when this module loads.
    viewModel(definition = MyReservationsViewModelFactory)
    viewModel(definition = TextInputViewModelFactory)
    viewModel(definition = FilterCalendarViewModelFactory)
    // DiaryHomeViewModel is registered with a different call than the others, so changing the kind
    // code here does not mirror the b.a entries.
    viewModel(definition = DiaryHomeViewModelFactory)
}
