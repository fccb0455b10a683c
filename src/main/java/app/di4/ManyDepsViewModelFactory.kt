package app.di4

import android.content.Context
import mv.a_2
import pv.h_2
import app.repository.CentersRepository
import app.repository.LoginRepository
import repository.SettingsRepository
import app.elbemex.viewmodel.TextInputViewModel
import waitinglist.AssignFavoriteActivitiesRepository
import waitinglist.BookingRepository
import waitinglist.CalendarRepository
import waitinglist.DeleteResourceRepository
import waitinglist.FavoriteActivitiesRepository
import waitinglist.JsonBookingRepository
import waitinglist.MapsAndPlacesRepository
import waitinglist.PostRequestRepository
import waitinglist.WaitingListRepository

/**
 * Resolves thirteen dependencies for TextInputViewModel, in constructor order. This includes
 * LoginRepository and CentersRepository, which DiModule does not register, so they must be bound
 * by some other module or resolution fails.
 */
val ManyDepsViewModelFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    TextInputViewModel(
        s.a(null, Context::class, null) as Context,
        s.a(null, CalendarRepository::class, null) as CalendarRepository,
        s.a(null, MapsAndPlacesRepository::class, null) as MapsAndPlacesRepository,
        s.a(null, FavoriteActivitiesRepository::class, null) as FavoriteActivitiesRepository,
        s.a(null, DeleteResourceRepository::class, null) as DeleteResourceRepository,
        s.a(null, AssignFavoriteActivitiesRepository::class, null) as AssignFavoriteActivitiesRepository,
        s.a(null, JsonBookingRepository::class, null) as JsonBookingRepository,
        s.a(null, BookingRepository::class, null) as BookingRepository,
        s.a(null, LoginRepository::class, null) as LoginRepository,
        s.a(null, CentersRepository::class, null) as CentersRepository,
        s.a(null, SettingsRepository::class, null) as SettingsRepository,
        s.a(null, PostRequestRepository::class, null) as PostRequestRepository,
        s.a(null, WaitingListRepository::class, null) as WaitingListRepository
    )
}
