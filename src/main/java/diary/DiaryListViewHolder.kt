package diary

import app.diary.DiaryComponentCallback
import com.zalnerix.diary.databinding.ComponentYourDiaryBinding

/**
 * The legacy diary's "your diary" card's row (diary.DiaryAdapter): the component gets the row's binding, then refreshes.
 */
class DiaryListViewHolder constructor(
    val binding: ComponentYourDiaryBinding
) : DiaryViewHolder(binding.root) {

    /**
     * The binding is submitted before refresh so the item has views to fill.
     */
    override fun bind(item: DiaryComponentCallback) {
        item.submit(binding)
        item.refresh()
    }

}
