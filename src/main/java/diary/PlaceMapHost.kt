package diary

import app.diary.DiaryComponentCallback
import app.ui.binding2.ComponentShopBinding

/**
 * The legacy diary's shop card's row (diary.DiaryAdapter): the component gets the row's binding, then refreshes.
 */
class PlaceMapHost constructor(
    val binding: ComponentShopBinding
) : DiaryViewHolder(binding.root) {

    /**
     * The binding is submitted before refresh so the item has views to fill.
     */
    override fun bind(item: DiaryComponentCallback) {
        item.submit(binding)
        item.refresh()
    }

}
