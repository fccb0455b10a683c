/*
 * Shows a poll as a RecyclerView list with a header row at position 0, one row per question, and a
 * footer row after the last question. The footer holder is kept as pollListener so
 * PollAnswerReceiver can push completion changes to it. answersById and allAnswered hold the state
 * that the receiver writes and the footer reads when it is bound.
 */
package diary

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.DynamicFormBinding
import app.ui.binding.ListBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.polls.ResultPollData
import databinding.FooterCustomPollBinding
import poll.CustomPoll
import poll.PollActionListener
import poll.PollListener
import java.util.concurrent.atomic.AtomicBoolean

class PollAdapter (
        val pollData: ResultPollData,
        customPollActionListener: CustomPoll.ActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val actionListener: PollActionListener = customPollActionListener

    /**
     * View type codes returned by getItemViewType and used by onCreateViewHolder; any position
     * that is neither first nor last gets TYPE_ITEM.
     */
    private val TYPE_FOOTER = 1
    private val TYPE_HEADER = 2

    private val TYPE_ITEM = 0

    @ColorInt
    private val initialColor = Color.WHITE
    @ColorInt
    private val selectedColor = Color.WHITE

    /**
     * Whether every question has an answer; PollAnswerReceiver writes it and the footer reads it
     * when bound.
     */
    val allAnswered = AtomicBoolean(false)
    /**
     * Holds the latest answer for each question id, filled by PollAnswerReceiver; a second answer
     * for the same id replaces the first.
     */
    val answersById = HashMap<String, QuestionAndAnswer>()
    var pollListener: PollListener? = null

    val answerReceiver = PollAnswerReceiver(this)

    /**
     * With 3 questions, position 0 is the header, positions 1 to 3 are questions, and position 4
     * (size + 1) is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            (pollData.pollDataItem.questions.size + 1) -> TYPE_FOOTER
            (0) -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    /**
     * Adds one row for the header and one for the footer, so an empty poll still shows both.
     */
    override fun getItemCount() = pollData.pollDataItem.questions.size + 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ld: LayoutInflater
        when (viewType) {
            TYPE_FOOTER -> {
                ld = LayoutInflater.from(parent.context)
                val binding = FooterCustomPollBinding.inflate(ld, parent, false)
                binding.textColor = initialColor
                binding.iconColor = selectedColor
                val holder = ToggleViewHolder(binding)
                // Each new footer holder replaces the previous one as the target of answer
                // updates.
                pollListener = holder
                return holder
            }
            TYPE_HEADER -> {
                ld = LayoutInflater.from(parent.context)
                val viewHeader: View = ld.inflate(R.layout.header_custom_poll, parent, false)
                // Tracks which child lookup is in progress, so the exception below names the view
                // that was not found.
                var missingId = R.id.headerComponent
                val headerComponent = ViewBindings.findChildViewById<HeaderDoubleText>(viewHeader, R.id.headerComponent)
                if (headerComponent != null) {
                    missingId = R.id.toolbar_compose_view
                    val composeTable = ViewBindings.findChildViewById<ComposeView>(viewHeader, R.id.toolbar_compose_view)
                    if (composeTable != null) {
                        return LinearViewHolder(ListBinding(viewHeader as LinearLayout, headerComponent, composeTable, viewType))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + viewHeader.resources.getResourceName(missingId))
            }
            else -> {
                ld = LayoutInflater.from(parent.context)
                val form = DynamicFormBinding.inflate(ld, parent)
                return QuestionViewHolder(form, initialColor)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ToggleViewHolder){
            // The footer takes the completion state as it is at bind time; later changes arrive
            // through pollListener.
            val isAnswered = allAnswered.get()
            holder.bind(isAnswered, actionListener)
        } else if (holder is LinearViewHolder){
            holder.bind(pollData, actionListener)
        } else {
            val queryHolder: QuestionViewHolder = holder as QuestionViewHolder
            // Shifted by one because position 0 is the header, so position 1 shows question 0.
            val question = pollData.pollDataItem.questions[position - 1]
            queryHolder.bind(question)
        }

    }

}
