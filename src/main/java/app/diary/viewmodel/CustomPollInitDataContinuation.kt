/*
 * Loads a poll's questions as unanswered items, built on the IO dispatcher, into customPoll and
 * stateFlow. The public factory wraps this in a block that can be passed to launch.
 */
package app.diary.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomPollControlViewModel.initData(item: PollDataItem) {
    val newCustomPoll = withContext(Dispatchers.IO) {
        val items = item.questions.map { question ->
            CustomPollItem(question = question, answerSelected = null)
        }
        CustomPollState(items)
    }
    // This replaces any earlier answers and leaves idPoll unchanged.
    customPoll = newCustomPoll
    stateFlow.value = customPoll
}

/**
 * The block that loads [item] into the custom poll (each question unanswered), for a launch.
 */
@Suppress("FunctionName")
fun CustomPollInitDataContinuation(
    viewModel: CustomPollControlViewModel,
    item: PollDataItem
): suspend CoroutineScope.() -> Unit = { viewModel.initData(item) }
