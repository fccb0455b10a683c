/*
 * Loads categories for the video list: the repository call runs on the IO dispatcher, then the
 * result goes back into the view model as categories and their state flow, or as an error message.
 */
package app.dalvotix.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestDalvoTixContinuation(private val viewModel: DalvoTixViewModel) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            ResultGetVirtualContinuation(viewModel).invoke()
        }
        when (result) {
            is Result.Success -> {
                val categories = try {
                    // Only the first element's categories are used; an empty data list throws on
                    // index 0 and, like a null list, ends as an empty list.
                    result.data[0].categories ?: arrayListOf<Category>()
                } catch (error: Exception) {
                    arrayListOf<Category>()
                }
                viewModel.categories = categories
                // Null categories on the first element fall back to an empty list, so this
                // assertion holds.
                viewModel.categoriesState.value = categories!!
            }
            is Result.Failure -> {
                // A failure without exception or message sets errorMessage to null.
                viewModel.errorMessage.value = result.exception?.message
            }
        }
    }

    private class ResultGetVirtualContinuation(private val viewModel: DalvoTixViewModel) {
        suspend operator fun invoke() = viewModel.virtualRepository.getDalvoTix()
    }
}
