/*
 * Wraps poll submission as a no-argument function: each call asks the view model for the answer
 * result and hands it to onAnswer.
 */
package app.poll2

import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import app.diary.viewmodel.CustomPollControlViewModel

class SendPollAnswerAction(
    val viewModel: CustomPollControlViewModel,
    val onAnswer: (result: ParamsAnswerPoll) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.pollAnswerResultContinuation(onAnswer = { onAnswer(it) })
    }
}
