/*
 * Loads the user's favorite activities from the view model's reservation repository.
 */
package app.elbemex.viewmodel

class FavoriteActivitiesRequest(
    private val viewModel: MyReservationsViewModel
) {
    suspend operator fun invoke() =
        viewModel.reservationRepository.getFavoriteActivities()
}
