package app.workout.coroutines

internal class GetSuperSerieCoroutine(
    private val viewModel: ReorderableSuperSerieViewModel,
) {
    operator fun invoke() {
        viewModel.uiState.value = ReorderableSuperSerieUiState(showLoader = true)
        // Both the working list and the displayed items come from the same exercises list, so
        // reordering starts from the stored order.
        viewModel.superSerieItems = viewModel.superSerie.exercises
        viewModel.uiState.value =
            ReorderableSuperSerieUiState(
                itemsable = viewModel.superSerie.exercises,
                name = viewModel.superSerie.name.orEmpty(),
            )
    }
}
