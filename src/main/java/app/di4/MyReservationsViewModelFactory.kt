/*
 * Creates the MyReservationsViewModel by resolving twelve dependencies from the Koin scope and
 * passing them positionally to its constructor. Context, the two preference holders and
 * SettingsRepository are not bound in DiModule and must come from elsewhere in the graph. The
 * eight repositories come from DiModule's factory entries, so each construction of this view model
 * builds its own fresh repository instances.
 */
package app.di4

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import org.koin.core.scope.Scope
import app.repository.SettingsRepository
import app.elbemex.viewmodel.MyReservationsViewModel
import waitinglist.AssignFavoriteActivitiesRepository
import waitinglist.DeleteResourceRepository
import waitinglist.FavoriteActivitiesRepository
import waitinglist.JsonBookingRepository
import waitinglist.MapsAndPlacesRepository
import waitinglist.PostRequestRepository
import waitinglist.ReservationHistoryRepository
import waitinglist.WaitingListRepository

/**
 * Arguments are positional, so their order must match the constructor; adding a dependency means
 * binding it in the graph and inserting it here at the matching position.
 */
val MyReservationsViewModelFactory: (Scope, ParametersHolder) -> MyReservationsViewModel = { s: Scope, params: ParametersHolder ->
    MyReservationsViewModel(
        s.get(Context::class) as Context,
        s.get(SelectedCenterPreferences::class) as SelectedCenterPreferences,
        s.get(LoginPreferences::class) as LoginPreferences,
        s.get(SettingsRepository::class) as SettingsRepository,
        s.get(FavoriteActivitiesRepository::class) as FavoriteActivitiesRepository,
        s.get(JsonBookingRepository::class) as JsonBookingRepository,
        s.get(ReservationHistoryRepository::class) as ReservationHistoryRepository,
        s.get(DeleteResourceRepository::class) as DeleteResourceRepository,
        s.get(AssignFavoriteActivitiesRepository::class) as AssignFavoriteActivitiesRepository,
        s.get(MapsAndPlacesRepository::class) as MapsAndPlacesRepository,
        s.get(PostRequestRepository::class) as PostRequestRepository,
        s.get(WaitingListRepository::class) as WaitingListRepository
    )
}
