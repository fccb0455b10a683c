/*
 * Header row holder that submits its binding to the callback first, then asks it to refresh.
 */
package diary

import app.diary.DiaryComponentCallback
import app.ui.binding2.HeaderAssistantBinding

class HeaderViewHolder constructor(
    val binding: HeaderAssistantBinding
) : DiaryViewHolder(binding.root) {

    override fun bind(item: DiaryComponentCallback) {
        item.submit(binding)
        item.refresh()
    }

}
