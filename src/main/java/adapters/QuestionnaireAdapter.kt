/*
 * Binds a fixed list of questionnaire entries to RecyclerView rows. Nothing here changes the list,
 * so the row count is its size. Each bind reads one entry by position and routes the row's tap
 * back to the caller.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.forms.QuestionnaireNameBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem

/**
 * The member's questionnaires (SelectQuestionnairesFragment's list, built by listeners.ObserverCallback
 * 21): name, description and a mark on those already answered; a row opens its questionnaire
 * through [onQuestionnaireClick]. Written from those callers.
 */
class QuestionnaireAdapter(
    val questionnaires: List<StateQuestionnaireItem>,
    val textColor: Int,
    val onQuestionnaireClick: (StateQuestionnaireItem) -> Unit,
) : RecyclerView.Adapter<QuestionnaireAdapter.QuestionnaireHolder>() {

    class QuestionnaireHolder(val binding: QuestionnaireNameBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = questionnaires.size

    /**
     * The row is inflated with attach false because RecyclerView adds the view to the parent
     * itself. The binding is built from that view with null as its first argument.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionnaireHolder =
        QuestionnaireHolder(
            QuestionnaireNameBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.item_questionnaire_name, parent, false))
        )

    override fun onBindViewHolder(holder: QuestionnaireHolder, position: Int) {
        val item = questionnaires[position]
        holder.binding.setTextColor(textColor)
        holder.binding.titleView.text = item.name
        holder.binding.textView.text = item.description
        // A null or empty completedOn hides the mark, and any other text shows it. INVISIBLE keeps
        // the icon's space, so rows line up whether or not they are answered.
        holder.binding.icon.visibility = if (item.completedOn.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // The listener is replaced on every bind and captures this position's item. A recycled
        // holder therefore reports the questionnaire it now shows, not the one it held before.
        holder.binding.root.setOnClickListener { onQuestionnaireClick(item) }
    }
}
