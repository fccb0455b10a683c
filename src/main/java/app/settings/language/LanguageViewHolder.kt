/*
 * Binds one language row: the radio button shows the name and selected state, and taps on the row
 * report the code.
 */
package app.settings.language

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ChangeLanguageItemBinding
import com.zalnerix.common.entities.api.LanguageDataSettings

class LanguageViewHolder(
    private val binding: ChangeLanguageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: LanguageDataSettings,
        listener: LanguageSelectedListener
    ) {
        // Each bind replaces the click listener, so a recycled row reports its current item's
        // code, not an earlier one.
        binding.apply {
            rbSettingsItemChangeLanguage.text = item.languageName
            rbSettingsItemChangeLanguage.isChecked = item.selected
            // The row hands on its language code, which the view model matches.
            clickArea.setOnClickListener { listener.onLanguageSelected(item.codeLanguage) }
        }
    }

    companion object {
        const val viewType = 0
    }
}
