package evlerix

import z0.w_2

/**
 * Every field has a default, so an empty instance means idle: no QR code, not loading and no
 * error.
 */
data class EvleRixDynamicUiState(
    val qr: w_2? = null,
    val loading: Boolean = false,
    val showError: Boolean = false,
)
