/*
 * Shows language choices in a RecyclerView, one LanguageViewHolder per row, and forwards row taps
 * to the change-language view model through LanguageSelectedListener. The adapter keeps the list
 * it was given, so changes to it show only after the usual notify calls.
 */
package app.settings.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ChangeLanguageItemBinding
import app.repository.SettingsRepository
import app.settings.viewmodel.ChangeLanguageViewModel
import com.zalnerix.common.entities.api.LanguageDataSettings

class LanguageAdapter(
    private val languageList: ArrayList<LanguageDataSettings>,
    onClickChangeLanguageListener: ChangeLanguageViewModel,
    private val settingsRepository: SettingsRepository
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Storing the view model under this interface type requires ChangeLanguageViewModel to
     * implement LanguageSelectedListener.
     */
    private val listener: LanguageSelectedListener = onClickChangeLanguageListener

    override fun getItemCount(): Int = languageList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only LanguageViewHolder, whatever the
        // viewType.
        val item = languageList[position]
        (holder as LanguageViewHolder).bind(item, listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ChangeLanguageItemBinding.inflate(
            layoutInflater,
            parent,
            false
        ).also {
            // The custom app's colour is read once per created holder, not per bind.
            it.settings = settingsRepository.customAppRepository.getPrimaryColor()
        }
        return LanguageViewHolder(binding)
    }
}
