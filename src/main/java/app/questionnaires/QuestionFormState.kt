package app.questionnaires

import android.widget.RadioButton
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * One question of a form on screen as its answer buttons see it (ResponseClickListener, kind 1):
 * the question, whether it takes several answers and the answer it holds; written from that caller.
 */
class QuestionFormState(
    val question: FormMapper.Question,
    val isMultiple: Boolean = question.isMultiple,
    var response: FormMapper.FormResponse? = question.result?.firstOrNull(),
) {
    /** Checks the [options] (in the question's options' order) whose option is among [results]. */
    fun updateResults(options: ArrayList<RadioButton>, results: ArrayList<FormMapper.FormResponse>) {
        options.forEachIndexed { index, button ->
            val idOption = question.options.getOrNull(index)?.idOption
            button.isChecked = results.any { it.idOption == idOption }
        }
    }
}
