/*
 * Creates the TextInputViewModel from thirteen dependencies resolved by class in the Koin scope
 * and passed positionally to its constructor. Nine are repositories built by DiModule factories,
 * so each construction gets new instances of them. Context, LoginRepository, CentersRepository and
 * SettingsRepository must be bound elsewhere in the graph.
 */
package app.di4

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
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
 * Unlike MyReservationsViewModel, this takes BookingRepository and CalendarRepository but not
 * ReservationHistoryRepository; the ParametersHolder is unused, so values passed at lookup are
 * dropped.
 */
val TextInputViewModelFactory: (Scope, ParametersHolder) -> TextInputViewModel = { s: Scope, params: ParametersHolder ->
    TextInputViewModel(
        s.get(Context::class) as Context,
        s.get(CalendarRepository::class) as CalendarRepository,
        s.get(MapsAndPlacesRepository::class) as MapsAndPlacesRepository,
        s.get(FavoriteActivitiesRepository::class) as FavoriteActivitiesRepository,
        s.get(DeleteResourceRepository::class) as DeleteResourceRepository,
        s.get(AssignFavoriteActivitiesRepository::class) as AssignFavoriteActivitiesRepository,
        s.get(JsonBookingRepository::class) as JsonBookingRepository,
        s.get(BookingRepository::class) as BookingRepository,
        s.get(LoginRepository::class) as LoginRepository,
        s.get(CentersRepository::class) as CentersRepository,
        s.get(SettingsRepository::class) as SettingsRepository,
        s.get(PostRequestRepository::class) as PostRequestRepository,
        s.get(WaitingListRepository::class) as WaitingListRepository
    )
}
