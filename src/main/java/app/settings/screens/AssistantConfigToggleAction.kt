/*
 * On a toggle, shows the fragment's loading frame, then launches changeAssistantConfig with the
 * new value in the view model scope, which outlives the fragment's view.
 */
package app.settings.screens

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalnerix.settings.ui.AssistantConfigFragment
import kotlinx.coroutines.launch

internal class AssistantConfigToggleAction(
    private val fragment: AssistantConfigFragment
) : (Boolean) -> Unit {
    override fun invoke(configEnabled: Boolean) {
        fragment.binding.frameLoading.visibility = View.VISIBLE
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.changeAssistantConfig(configEnabled)
        }
    }
}
