/*
 * Diet row holder that passes its binding to the callback through submit, then calls refresh.
 */
package diary

import app.diary.DiaryComponentCallback
import app.ui.binding2.ComponentDietTodayBinding

class DietViewHolder constructor(
    val binding: ComponentDietTodayBinding
) : DiaryViewHolder(binding.root) {

    override fun bind(item: DiaryComponentCallback) {
        item.submit(binding)
        item.refresh()
    }

}
