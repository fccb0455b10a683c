/*
 * Records one chosen answer: under a lock, it rebuilds the poll off the main thread with the
 * answer set on matching questions, then stores the new state and publishes it.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Shared by all instances; it serializes answers so that no rebuild starts from a stale list.
 */
private val newAnswerMutex = Mutex()

internal suspend fun CustomPollControlViewModel.newAnswer(question: Question, answer: Answer) {
    newAnswerMutex.withLock {
        val newCustomPoll = withContext(Dispatchers.IO) {
            val items = customPoll.customPoll.map { item ->
                val isTargetQuestion = item.question.idQuestion == question.idQuestion
                CustomPollItem(
                    question = item.question,
                    answerSelected = if (isTargetQuestion) answer else item.answerSelected
                )
            }
            CustomPollState(items)
        }
        customPoll = newCustomPoll
        stateFlow.value = customPoll
    }
}
