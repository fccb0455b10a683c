/*
 * Routes a search query. A non-null query clears the current workout before it is forwarded, and
 * null shows a generic error and forwards nothing.
 */
package app.workout.ui2

import app.workout.coroutines.CreateNewWorkoutViewModel

class SearchQueryHandler(
    val viewModel: CreateNewWorkoutViewModel,
    val onQueryChange: (String) -> Unit
) : (String?) -> Unit {
    override fun invoke(query: String?) {
        if (query != null) {
            viewModel.clearWorkout()
            onQueryChange(query)
        } else {
            viewModel.showGenericError()
        }
    }
}
