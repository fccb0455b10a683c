package app.workout.coroutines

/** The exercise menu's Add series (DetailExerciseActionHandler2): one more series, a copy of the last. */
internal suspend fun detailExerciseAddSerieCoroutine(viewModel: DetailExerciseEditableViewModel) {
    viewModel.setSeries()
}
