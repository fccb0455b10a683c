/*
 * Builds ParamsAnswerPoll on the IO dispatcher from the current poll, one QuestionAndAnswer per
 * item with idPoll attached, and passes it to onResult. It then empties customPoll but leaves
 * stateFlow as it was.
 */
package app.diary.viewmodel

import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CustomPollControlViewModel.pollAnswerResult(onResult: (ParamsAnswerPoll) -> Unit) {
    val answerPoll = withContext(Dispatchers.IO) {
        val answers = customPoll.customPoll.map { item ->
            QuestionAndAnswer(
                answer = item.answerSelected?.answer ?: "",
                idAnswer = item.answerSelected?.idAnswer ?: "-1",
                idQuestion = item.question.idQuestion,
            )
        }
        ParamsAnswerPoll(idPoll = idPoll, answers = ArrayList(answers))
    }
    onResult(answerPoll)
    customPoll = CustomPollState()
}
