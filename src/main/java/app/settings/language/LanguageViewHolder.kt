package app.settings.language

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ChangeLanguageItemBinding
import com.zalnerix.common.entities.api.LanguageDataSettings

class LanguageViewHolder(
    private val binding: ChangeLanguageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rebinding resets text, checked state and click target, so a recycled row never shows a
     * previous item's selection.
     */
    fun bind(
        item: LanguageDataSettings,
        listener: LanguageSelectedListener
    ) {
        binding.apply {
            rbSettingsItemChangeLanguage.text = item.languageName
            rbSettingsItemChangeLanguage.isChecked = item.selected
            // Only the language name reaches the listener, so two entries with the same name are
            // indistinguishable to it.
            clickArea.setOnClickListener { listener.onLanguageClick(item.languageName) }
        }
    }

    companion object {
        const val viewType = 0
    }
}
