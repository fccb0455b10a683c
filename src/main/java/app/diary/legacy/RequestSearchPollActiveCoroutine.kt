/*
 * Searches for active polls on the IO dispatcher and appends any polls found to the view model's
 * searchPollList. It then publishes the list's first entry as searchPollResult, and an empty or
 * failed search publishes null.
 */
package app.diary.legacy

import app.result.Result
import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestSearchPollActiveCoroutine(
    private val viewModel: PollsLegacyViewModel,
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            SearchPollResultFetch(viewModel).run()
        }
        when (result) {
            is Result.Success<*> -> {
                val polls = result.data as List<PollDataItem>
                if (polls.isNotEmpty()) {
                    // The list is appended to rather than replaced, so index 0 can still hold a
                    // poll from an earlier search.
                    viewModel.searchPollList.addAll(polls)
                    viewModel.searchPollResult.value = viewModel.searchPollList[0]
                } else {
                    viewModel.searchPollResult.value = null
                }
            }
            is Result.Failure -> {
                viewModel.searchPollResult.value = null
            }
        }
    }

    class SearchPollResultFetch(
        private val viewModel: PollsLegacyViewModel,
    ) {
        suspend fun run(): Result<*> {
            return viewModel.pollsRepository.searchPollActive()
        }
    }
}
