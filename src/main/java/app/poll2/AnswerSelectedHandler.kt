/*
 * Acts as a function that takes an Answer: each call forwards that answer, together with the held
 * item's question, to customPollAnswerContinuation on the view model.
 */
package app.poll2

import com.zalnerix.common.entities.api.polls.Answer
import app.diary.viewmodel.CustomPollControlViewModel
import app.diary.viewmodel.CustomPollItem

class AnswerSelectedHandler(
    val viewModel: CustomPollControlViewModel,
    val questionState: CustomPollItem,
): (Answer) -> Unit {

    override fun invoke(answer: Answer) {
        viewModel.customPollAnswerContinuation(
            question = questionState.question,
            answer = answer
        )
    }
}
