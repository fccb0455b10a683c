package diary

import callback.DiaryCallback
import databinding.AdViewBinding

internal class ActionViewHolder(val binding: AdViewBinding) : DiaryViewHolder(binding.root) {
    override fun bind(binding: DiaryCallback<AdViewBinding>) {
        // Hands this holder's binding to the callback before asking it to refresh.
        binding.submit(this.binding)
        binding.refresh()
    }

}
