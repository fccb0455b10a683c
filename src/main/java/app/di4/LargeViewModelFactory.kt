package app.di4

import android.content.Context
import mv.a_2
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import pv.h_2
import repository.SettingsRepository
import viewmodel.TimetableBookingViewModel
import waitinglist.AssignFavoriteActivitiesRepository
import waitinglist.DeleteResourceRepository
import waitinglist.FavoriteActivitiesRepository
import waitinglist.JsonBookingRepository
import waitinglist.MapsAndPlacesRepository
import waitinglist.PostRequestRepository
import waitinglist.ReservationHistoryRepository
import waitinglist.WaitingListRepository

/**
 * Resolves twelve dependencies from s in the exact order the TimetableBookingViewModel constructor
 * takes them. Each cast fails at creation time if s returns an object of another type, so every
 * type listed here must be registered in the graph.
 */
val LargeViewModelFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    TimetableBookingViewModel(
        s.a(null, Context::class, null) as Context,
        s.a(null, SelectedCenterPreferences::class, null) as SelectedCenterPreferences,
        s.a(null, LoginPreferences::class, null) as LoginPreferences,
        s.a(null, SettingsRepository::class, null) as SettingsRepository,
        s.a(null, FavoriteActivitiesRepository::class, null) as FavoriteActivitiesRepository,
        s.a(null, JsonBookingRepository::class, null) as JsonBookingRepository,
        s.a(null, ReservationHistoryRepository::class, null) as ReservationHistoryRepository,
        s.a(null, DeleteResourceRepository::class, null) as DeleteResourceRepository,
        s.a(null, AssignFavoriteActivitiesRepository::class, null) as AssignFavoriteActivitiesRepository,
        s.a(null, MapsAndPlacesRepository::class, null) as MapsAndPlacesRepository,
        s.a(null, PostRequestRepository::class, null) as PostRequestRepository,
        s.a(null, WaitingListRepository::class, null) as WaitingListRepository
    )
}
