/*
 * Passes the query unchanged to the view model's tag request, even when it is empty.
 */
package app.workout.coroutines

class FilterByRequestTagsCoroutine(
    private val viewModel: FilterByViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        viewModel.requestTagsList(query)
    }
}
