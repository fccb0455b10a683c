/*
 * Fetches the dynamic QR code and publishes it as screen state. requestQrDynamic sets a loading
 * state, runs the repository call on the IO dispatcher and decodes the Base64 payload into a
 * bitmap on the Default dispatcher. It then replaces the state with either the image or an error
 * flag, and each write builds a fresh EvleRixDynamicUiState.
 */
package evlerix

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.qr.data.EvleRixDynamicRepository
import app.result.Result
import app.repository.SettingsRepository
import androidx.compose.ui.graphics.asImageBitmap

class GetEvleRixDynamicViewModel(
    settingsRepository: SettingsRepository,
    private val qrDynamicRepository: EvleRixDynamicRepository,
) : BaseEvleRixViewModel(settingsRepository.customAppRepository) {

    private val uiState = MutableStateFlow(EvleRixDynamicUiState())
    /**
     * This read-only view is what getUiState hands out, so only this class can write the state.
     */
    private val uiStateFlow = uiState.asStateFlow()

    override fun getUiState(): StateFlow<EvleRixDynamicUiState> = uiStateFlow

    override fun requestQrDynamic() {
        // Building a new state here also clears any earlier QR or error before the fetch begins.
        uiState.value = EvleRixDynamicUiState(loading = true)
        viewModelScope.launch {
            when (val result = withContext(Dispatchers.IO) { qrDynamicRepository.getQrDynamic() }) {
                is Result.Success -> {
                    // The QR code arrives as a Base64-encoded image
                    val qr = withContext(Dispatchers.Default) {
                        val bytes = Base64.decode(result.data, Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        bitmap.asImageBitmap()
                    }
                    uiState.value = EvleRixDynamicUiState(qr = qr)
                }

                is Result.Failure -> {
                    // The state keeps only the error flag; the failure's exception is not passed
                    // to the UI.
                    uiState.value = EvleRixDynamicUiState(showError = true)
                }
            }
        }
    }
}
