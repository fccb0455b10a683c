package app.ui.poll

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.EditableTitleRow
import app.ui.components.SeparatorLine
import app.ui.support.symmetricPadding
import app.ui.theme.titleTextStyle
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.Question

/**
 * Draws one poll question inside a PollCard: its text, a separator, then one row per answer.
 * Clicking a row passes that answer to onResult. The caller holds the selection, so it must pass
 * the chosen answer back as selected for that row to show as chosen.
 */
object PollQuestionScreen {

    @Composable
    fun showQuestion(
        modifier: Modifier = Modifier,
        question: Question,
        answerColor: Long,
        selected: Answer?,
        onResult: (Answer) -> Unit,
    ) {
        PollCard.showCard(modifier = modifier) {
            Column {
                val text = question.question
                // A null question text shows as an empty title, so the card still renders.
                Text(
                    text = text ?: "",
                    modifier = Modifier.fillMaxWidth().symmetricPadding(16, 24),
                    style = titleTextStyle(),
                )
                SeparatorLine(Modifier.fillMaxWidth())

                // Rows follow the order of question.answers; an empty list leaves only the title
                // and separator.
                question.answers.forEach { answer ->
                    EditableTitleRow(
                        isEditable = selected == answer,
                        title = answer.answer ?: "",
                        selectedColor = Color(answerColor.toULong()),
                        isValid = answer.type,
                        onClick = AnswerClickAction(onResult, answer),
                    )
                }
            }
        }
    }
}
