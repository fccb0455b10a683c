/*
 * Builds one scrollable page for each form page in a ViewPager2 and fills it with the page's
 * questions, giving every answer option a radio button that starts checked if the form already
 * holds that answer. onCreateViewHolder makes an empty NestedScrollView holding a vertical column.
 * onBindViewHolder clears and refills that column on every bind, so a recycled page never keeps
 * another page's questions. Each question gets one QuestionFormState and one list of its buttons,
 * and every click listener of that question shares both.
 */
package app.questionnaire.pages

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.forms.AnswerRadioBinding
import app.dialogs.ResponseClickListener
import app.questionnaires.QuestionFormState
import app.ui.binding.DynamicFormBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * The pages of a questionnaire in its ViewPager2 (callbacks3/CallbackDispatcher 22 builds it):
 * each page lists its questions (component_form_dinamyc: the question, its answers as radio
 * buttons tinted with [color]); an answer is recorded by ResponseClickListener, which tells the
 * form's validation receiver. [readOnly] shows the answers without letting them change;
 * [formType] and [kind] are kept as the caller gives them.
 */
class QuestionnairePagerAdapter(
    val form: FormMapper.CompleteForm,
    val readOnly: Boolean,
    val formType: Int,
    val color: Int,
    val kind: Int,
) : RecyclerView.Adapter<QuestionnairePagerAdapter.PageHolder>() {

    /**
     * The column is held apart from the root because a NestedScrollView takes a single child, so
     * all question rows go into the column.
     */
    class PageHolder(val questions: LinearLayout, root: NestedScrollView) : RecyclerView.ViewHolder(root)

    /**
     * One page per form page; a form with no pages shows nothing.
     */
    override fun getItemCount(): Int = form.pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val root = NestedScrollView(parent.context)
        // ViewPager2 needs pages that fill it with MATCH_PARENT and throws at layout otherwise.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val questions = LinearLayout(parent.context)
        questions.orientation = LinearLayout.VERTICAL
        root.addView(questions, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return PageHolder(questions, root)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val inflater = LayoutInflater.from(holder.itemView.context)
        // Holders are recycled, so without this a rebound page would append its questions after
        // those already there.
        holder.questions.removeAllViews()
        for (question in form.pages[position].questions) {
            val item = DynamicFormBinding.inflate(inflater, null)
            (item.title as android.widget.TextView).text = question.text
            val buttons = ArrayList<RadioButton>()
            // The state starts from the question's first stored response, if it has one.
            val state = QuestionFormState(question)
            for (option in question.options) {
                val answer = AnswerRadioBinding(null, inflater.inflate(R.layout.item_questionnaire_answer, null, false))
                answer.setLevel(color)
                // A fresh id per button keeps buttons from sharing an id across questions and
                // pages.
                answer.radioButton.id = android.view.View.generateViewId()
                answer.radioButton.text = option.text
                // A null result leaves every button unchecked; a button is checked when any stored
                // response has its option's id.
                answer.radioButton.isChecked = question.result.orEmpty().any { it.idOption == option.idOption }
                // In read-only mode the buttons are disabled, so they show the answers but take no
                // taps.
                answer.radioButton.isEnabled = !readOnly
                buttons.add(answer.radioButton)
                (item.formLayout as LinearLayout).addView(answer.root)
            }
            // This runs once all of the question's buttons exist, so every listener holds the same
            // complete list and the same state.
            buttons.forEach { it.setOnClickListener(ResponseClickListener(buttons, state, holder.itemView.context, 1)) }
            holder.questions.addView(item.root)
        }
    }
}
