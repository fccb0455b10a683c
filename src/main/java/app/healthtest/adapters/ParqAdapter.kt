/*
 * Binds a mixed list in which element 0 must be a HeaderTestData for the header and every later
 * element must be a ParQ11Question. The header sits inside the list, so positions map straight to
 * elements with no offset. Each question row shows its number, its text and a yes or no answer
 * label. An element of the wrong type makes its cast throw during binding.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemThreeColumnBinding
import app.testdata.HeaderTestData
import app.ui.binding2.BasicHealthTestBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.ParQ11Question

class ParqAdapter(
    private val questions: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The header is an element of the list itself, so no extra row is added, and an empty list
        // shows nothing.
        return questions.size
    }

    // The first row is the header, the rest are questions
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == 0) {
            val binding = BasicHealthTestBinding.inflate(layoutInflater, parent)
            ContainerViewHolder(binding)
        } else {
            val view = layoutInflater.inflate(
                R.layout.item_parq_question,
                parent,
                false
            )
            val binding = ItemThreeColumnBinding.bind(view)
            ParqQuestionViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The element is read directly by position because the header occupies index 0 of the
        // list.
        val question = questions[position]
        when (holder) {
            is ContainerViewHolder -> {
                holder.mapToUi(question as HeaderTestData)
            }
            else -> {
                holder as ParqQuestionViewHolder
                question as ParQ11Question
                // The position doubles as the question number; since the header takes index 0, the
                // element at index 1 is labelled as question 1.
                holder.binding.secondText.text = holder.itemView.context.getString(
                    R.string.txt_parq_question_number_label,
                    position
                )
                holder.binding.thirdText.text = question.question

                // A true answer picks the yes string and a false one picks no, and the choice is
                // then wrapped in the answer label.
                val ans = if (question.answer) R.string.btn_txt_yes else R.string.btn_txt_no
                val answer = holder.itemView.context.getString(
                    R.string.txt_parq_answer_label,
                    holder.itemView.context.getString(ans)
                )
                holder.binding.firstText.text = answer
            }
        }
    }
}
