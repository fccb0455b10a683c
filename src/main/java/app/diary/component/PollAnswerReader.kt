/*
 * The index ties each item view to an answer, so itemViews must be filled in the same order as
 * question.answers. The method scans the views and returns the first one whose radio button is
 * checked, or null if none is.
 */
package app.diary.component

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.polls.Question
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer

// Reads the checked answer of a poll question from its item views
class PollAnswerReader(private val question: Question) {
    /**
     * Filled by the caller. Position i must match question.answers[i], and having more views than
     * answers throws IndexOutOfBoundsException once a checked view lies beyond the answers.
     */
    val itemViews = ArrayList<View>()

    fun getSelectedAnswer(): QuestionAndAnswer? {
        val size = itemViews.size
        for (i in 0 until size) {
            if (itemViews[i].findViewById<RadioButton?>(R.id.rb_diary_item_poll_radio_button)!!.isChecked) {
                val answer = question.answers[i]
                var description = ""
                // Only answers of type 1 take the text typed in the item's edit text, and every
                // other type sends an empty description.
                if (answer.type == 1) {
                    description =
                        itemViews[i].findViewById<EditText?>(R.id.tv_diary_item_poll_edit_text)!!
                            .text.toString()
                }
                return QuestionAndAnswer(
                    idAnswerText = description,
                    idAnswer = answer.idAnswer,
                    idQuestion = question.idQuestion
                )
            }
        }
        return null
    }
}
