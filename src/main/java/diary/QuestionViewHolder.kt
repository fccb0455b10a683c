/*
 * Fills a recycled question row by setting the title, then building one radio-button row per
 * answer in the dynamic form, each preceded by a separator. A PollAnswerReader created on each
 * bind is shared by every row's click listener and text watcher, and it collects the row views.
 */
package diary

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DynamicFormBinding
import bindings.ItemSeparatorBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.polls.Question
import component.PollAnswerClickListener
import app.diary.component.PollAnswerReader
import app.diary.component.PollTextWatcher
import databinding.PollRadioButtonBinding

internal class QuestionViewHolder(val binding: DynamicFormBinding, val initialColor: Int) : RecyclerView.ViewHolder(binding.root) {

     fun bind(question: Question) {
          val pollAnswerReader = PollAnswerReader(question)
          val layoutInflater = LayoutInflater.from(binding.root.context)
          val form = binding.layoutDynamicForm
          // Holders are reused, so the rows of the previously bound question are removed before
          // the new ones are added.
          form.removeAllViews()
          val paramsForComponents = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, binding.root.context.resources.getDimension(
              R.dimen.splace_components).toInt())
          binding.title.text = question.question
          for (i in question.answers.indices) {
              val root = PollRadioButtonBinding.inflate(layoutInflater, null, false)
              root.textColor = initialColor
              // Only answers of type 1 show the extra view; other answers keep its inflated
              // visibility.
              if (question.answers[i].type == 1) {
                  root.extraView.visibility = View.VISIBLE
              }
              root.answerInput.addTextChangedListener(PollTextWatcher(pollAnswerReader, binding))
              val answer = question.answers[i].answer
              root.radioButton.text = answer
              // The answer index i lets the listener tell which row was chosen.
              root.radioButton.setOnClickListener(PollAnswerClickListener(pollAnswerReader, i, root, binding))
              root.radioButton.setOnCheckedChangeListener(null)
              // Adds a separator above each answer row, so three answers produce six children in
              // the form.
              form.addView(ItemSeparatorBinding.bind(layoutInflater.inflate(R.layout.item_separator, null, false)).root, paramsForComponents)
              pollAnswerReader.itemViews.add(root.root)
              form.addView(root.root)
          }
    }
}
