package app.workout.coroutines

/**
 * The overview's first state (the first commit's GetReorderableWorkoutCoroutine): the workout handed
 * to it (already converted to the screens' form), its name and its entries.
 */
internal fun WorkoutOverviewViewModel.GetWorkoutCoroutine2() = GetReorderableWorkoutCoroutine(this)()
