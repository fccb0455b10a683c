package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every question starts with no answer selected, so the poll begins blank.
 */
internal suspend fun CustomPollControlViewModel.initData(item: PollDataItem) {
    val newCustomPoll = withContext(Dispatchers.IO) {
        val items = item.questions.map { question ->
            CustomPollItem(question = question, answerSelected = null)
        }
        CustomPollState(items)
    }
    // Assigned before publishing so later answers build on the same state the UI shows.
    customPoll = newCustomPoll
    stateFlow.value = customPoll
}
