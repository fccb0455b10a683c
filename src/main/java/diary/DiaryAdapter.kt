/*
 * Shows a list of diary callbacks as RecyclerView rows, using each callback's component enum value
 * as its view type. onCreateViewHolder maps that type to an inflated binding and its matching
 * holder. onBindViewHolder then passes the callback to the holder, but only while that position's
 * entry in the bound flags is still false. The flags are sized from listController when the
 * adapter is built. They are shared through items so callers can reset them. onViewRecycled lets
 * each holder release whatever it holds.
 */
package diary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import app.diary.DiaryComponentCallback
import app.ui.binding2.ComponentChatBinding
import app.ui.binding2.ComponentDietTodayBinding
import app.ui.binding2.HeaderAssistantBinding
import app.ui.binding2.LastWeightBinding
import app.ui.binding2.ComponentShopBinding
import com.zalnerix.diary.databinding.ComponentTrainingPlanBinding
import com.zalnerix.diary.databinding.ComponentYourAssistantBinding
import com.zalnerix.diary.databinding.ComponentYourDiaryBinding
import java.util.ArrayList

class DiaryAdapter(
    val listController: ArrayList<DiaryComponentCallback>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Each position is bound only once.
    val bound: ArrayList<Boolean> = ArrayList<Boolean>().let {
        // Starts with one false flag per callback present at construction; for example, three
        // callbacks give [false, false, false].
        for (i in listController.indices) it += false
        it
    }

    /** The same flags, as the legacy diary resets them after removing a card (MainDiaryFragment.removeController). */
    val items: ArrayList<Boolean>
        get() = bound

    override fun getItemCount(): Int {
        return listController.size
    }

    /**
     * Positions with the same component kind share a view type, so RecyclerView may reuse their
     * holders for one another.
     */
    override fun getItemViewType(position: Int): Int {
        return listController[position].getDiaryComponent().value
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder created below must extend DiaryViewHolder, or this cast throws.
        val diaryHolder = holder as DiaryViewHolder
        // After the first bind of a position, a new or recycled holder shown there later is left
        // unbound until the flag is set back to false.
        if (!(bound[position])) {
            val component = listController[position]
            diaryHolder.bind(component)
            // The flag is set only after bind returns, so a bind that throws leaves the position
            // unbound and it is tried again.
            bound[position] = true
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Each branch compares against one enum value; any type not listed falls through to the
        // final else.
        return if (viewType == DiaryComponentEnum.HEADER.value) {
            val binding = HeaderAssistantBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding)
        } else if (viewType == DiaryComponentEnum.ASSISTANT.value) {
            val binding = ComponentYourAssistantBinding.inflate(inflater, parent, false)
            AssistantViewHolder(binding)
        } else if (viewType == DiaryComponentEnum.WEIGHT.value) {
            val binding = LastWeightBinding.inflate(inflater, parent, false)
            WeightViewHolder(binding)
        } else if (viewType == DiaryComponentEnum.TRAINING.value) {
            val binding = ComponentTrainingPlanBinding.inflate(inflater, parent, false)
            TrainingViewHolder(binding)
        } else if (viewType == DiaryComponentEnum.DIET.value) {
            val binding = ComponentDietTodayBinding.inflate(inflater, parent, false)
            DietViewHolder(binding)
        } else if (viewType == DiaryComponentEnum.DIARY.value) {
            val binding = ComponentYourDiaryBinding.inflate(inflater, parent, false)
            DiaryListViewHolder(binding)
        } else if (viewType == DiaryComponentEnum.CHAT.value) {
            val binding = ComponentChatBinding.inflate(inflater, parent, false)
            ActionViewHolder(binding)
        } else if (viewType == DiaryComponentEnum.SHOP.value) {
            val binding = ComponentShopBinding.inflate(inflater, parent, false)
            PlaceMapHost(binding)
        } else if (viewType == DiaryComponentEnum.REWARDS.value) {
            // REWARDS uses a ComposeView built in code rather than an inflated binding.
            val c = ComposeView(parent.context)
            ComposeViewHolder(c)
        } else {
            Any() as DiaryViewHolder
        }
    }

    /**
     * The base release does nothing, so only holders that override it free anything here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as DiaryViewHolder).release()
    }

}
