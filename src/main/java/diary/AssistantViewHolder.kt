package diary

import app.diary.DiaryComponentCallback
import com.zalnerix.diary.databinding.ComponentYourAssistantBinding

/**
 * The legacy diary's assistant card's row (diary.DiaryAdapter): the component gets the row's binding, then refreshes.
 */
class AssistantViewHolder constructor(
    val binding: ComponentYourAssistantBinding
) : DiaryViewHolder(binding.root) {

    /**
     * The binding is submitted before refresh so the item has views to fill.
     */
    override fun bind(item: DiaryComponentCallback) {
        item.submit(binding)
        item.refresh()
    }

}
