/*
 * Holds one screen snapshot; the defaults mean no QR, not loading, no error.
 */
package evlerix

import androidx.compose.ui.graphics.ImageBitmap

data class EvleRixDynamicUiState(
    val qr: ImageBitmap? = null,
    val loading: Boolean = false,
    val showError: Boolean = false,
)
