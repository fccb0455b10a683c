/*
 * Fetches the tag list from the view model's workoutRepository on each invocation.
 */
package app.workout.coroutines

class RequestTagsListCoroutine(private val viewModel: FilterByViewModel) {
    suspend operator fun invoke() = viewModel.workoutRepository.getTags()
}
