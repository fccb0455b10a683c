/*
 * Renders one question row of the custom poll list. The list position picks a CustomPollItem,
 * whose question and current selection go to showQuestion together with the center id and an
 * AnswerSelectedHandler built from the view model and that item. The index is read directly from
 * answers, so it must lie within the list's bounds.
 */
package app.poll2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.diary.viewmodel.CustomPollControlViewModel
import app.diary.viewmodel.CustomPollItem
import app.ui.poll.PollQuestionScreen.showQuestion

class PollAnswerItems(
    private val answers: List<CustomPollItem>,
    private val idCenter: Long,
    private val viewModel: CustomPollControlViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val questionPadding = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
        val item = answers[index]
        showQuestion(
            questionPadding,
            item.question,
            idCenter,
            item.answerSelected,
            AnswerSelectedHandler(viewModel, item)
        )
    }
}
