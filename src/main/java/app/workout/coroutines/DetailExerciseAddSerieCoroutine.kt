package app.workout.coroutines

/** The exercise menu's Add series (DetailExerciseActionHandler): one more series, a copy of the last. */
internal suspend fun detailExerciseAddSerieCoroutine(viewModel: DetailExerciseEditableViewModel) {
    viewModel.setSeries()
}
