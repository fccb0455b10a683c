/*
 * Hands the chat component's view binding to the diary component callback, then asks that callback
 * to refresh.
 */
package diary

import app.diary.DiaryComponentCallback
import app.ui.binding2.ComponentChatBinding

internal class ActionViewHolder(val binding: ComponentChatBinding) : DiaryViewHolder(binding.root) {
    override fun bind(binding: DiaryComponentCallback) {
        binding.submit(this.binding)
        binding.refresh()
    }

}
