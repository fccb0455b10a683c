/*
 * Pairs one answer with the callback, so a click reports that answer.
 */
package app.ui.poll

import com.zalnerix.common.entities.api.polls.Answer

class AnswerClickAction(
    val onAnswerSelected: (Answer) -> Unit,
    val answer: Answer,
) : Function0<Unit> {
    override fun invoke() {
        onAnswerSelected.invoke(answer)
    }
}
