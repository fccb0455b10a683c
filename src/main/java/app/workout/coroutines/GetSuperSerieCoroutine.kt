/*
 * Loads the view model's super serie into its UI state: it flags loading, copies the exercises
 * into superSerieItems, then publishes them with the name, or an empty string when the name is
 * null.
 */
package app.workout.coroutines

internal class GetSuperSerieCoroutine(
    private val viewModel: SuperSerieViewModel,
) {
    operator fun invoke() {
        viewModel.uiState.value = SuperSerieViewModel.State(loading = true)
        viewModel.superSerieItems = viewModel.superSerie.exercises
        viewModel.uiState.value =
            SuperSerieViewModel.State(
                superSerieItems = viewModel.superSerie.exercises,
                superSerieTitle = viewModel.superSerie.name.orEmpty(),
            )
    }
}
