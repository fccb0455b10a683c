/*
 * Deletes one activity from the user's favorites through the view model's favorites repository,
 * keyed by activity id.
 */
package app.elbemex.viewmodel

class DeleteFavoriteRequest(
    private val viewModel: MyReservationsViewModel,
    private val activityId: Int
) {
    suspend operator fun invoke() =
        viewModel.favoritesRepository.deleteFavoriteActivity(
            activityId = activityId
        )
}
