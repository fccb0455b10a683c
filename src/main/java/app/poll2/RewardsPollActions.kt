package app.poll2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.diary.viewmodel.PollExperienceRewardsUiState
import app.ui.support.log
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import kotlin.jvm.internal.Ref

/**
 * The rewards poll's send: the first question's answer whose icon is the stars chosen, with the
 * member's words and the staff member highlighted; a poll with no such answer shows the generic
 * error and sends nothing, as the other poll screens do.
 */
class SubmitAnswerClick(
    private val onSubmitAnswer: (ParamsAnswerPoll) -> Unit,
    private val pollItem: PollDataItem,
    private val contextProvider: Ref.ObjectRef<Context>,
    private val pollState: State<PollExperienceRewardsUiState>,
) : () -> Unit {
    override fun invoke() {
        val state = pollState.value
        try {
            val question = pollItem.questions[0]
            val answer = question.answers.first { it.icon == state.starSelected }
            onSubmitAnswer(
                ParamsAnswerPoll(
                    idPoll = pollItem.idPoll,
                    answers = listOf(
                        QuestionAndAnswer(
                            idQuestion = question.idQuestion,
                            idAnswer = answer.idAnswer,
                            answer = state.feedbackText,
                            idAnswerText = state.staffSelected.orEmpty()
                        )
                    )
                )
            )
        } catch (e: Exception) {
            Toast.makeText(contextProvider.element, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
            e.log(null)
        }
    }
}

/** The rewards poll's skip: reports the poll's id. */
class SkipClick(
    private val onSkip: (String) -> Unit,
    private val pollItem: PollDataItem,
) : () -> Unit {
    override fun invoke() = onSkip(pollItem.idPoll)
}
