package diary

import androidx.compose.ui.platform.ComposeView
import app.diary.DiaryComponentCallback

/**
 * The legacy diary's rewards row (diary.DiaryAdapter): a Compose view the component draws into, then
 * refreshes.
 */
class ComposeViewHolder constructor(
    val view: ComposeView
) : DiaryViewHolder(view) {

    /**
     * The view is submitted before refresh so the item has somewhere to draw.
     */
    override fun bind(item: DiaryComponentCallback) {
        item.submit(view)
        item.refresh()
    }

}
