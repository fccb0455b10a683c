package diary

import app.diary.DiaryComponentCallback
import databinding.ComponentHeaderAsssistantDiaryBinding

class HeaderViewHolder constructor(
    val binding: ComponentHeaderAsssistantDiaryBinding
) : DiaryViewHolder(binding.root) {

    /**
     * The binding is submitted before refresh so the item has views to fill.
     */
    override fun bind(item: DiaryComponentCallback) {
        item.submit(binding)
        item.refresh()
    }

}
