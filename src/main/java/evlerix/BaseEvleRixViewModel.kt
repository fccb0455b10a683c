/*
 * Defines the shared shape of the QR screen's view models: each subclass exposes its screen state
 * as a StateFlow and starts a fetch through requestQrDynamic, while the repository supplies the
 * branding colour.
 */
package evlerix

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import customapp.CustomAppRepository
import kotlinx.coroutines.flow.StateFlow

abstract class BaseEvleRixViewModel(
    protected val customAppRepository: CustomAppRepository,
) : ViewModel() {

    /** The branding's primary colour, for the loading indicator. */
    val mainColor = MainColor(customAppRepository)

    class MainColor(private val customAppRepository: CustomAppRepository) {
        @Composable
        fun getColor(): Color = Color(customAppRepository.getPrimaryColor())
    }

    abstract fun getUiState(): StateFlow<EvleRixDynamicUiState>

    abstract fun requestQrDynamic()
}
