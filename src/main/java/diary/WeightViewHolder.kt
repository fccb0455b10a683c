package diary

import app.diary.DiaryComponentCallback
import databinding.ComponentLastWeightBinding

class WeightViewHolder constructor(
    val binding: ComponentLastWeightBinding
) : DiaryViewHolder(binding.root) {

    /**
     * The binding is submitted before refresh so the item has views to fill.
     */
    override fun bind(item: DiaryComponentCallback) {
        item.submit(binding)
        item.refresh()
    }

}
