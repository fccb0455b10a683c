/*
 * Holds the settings for an assistant header: optional icon resource ids, wallet flags, colour
 * overrides, an optional profile photo URL and click callbacks. Nullable fields default to null
 * and callbacks default to no-ops.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color

data class HeaderAssistantConfig(
    val iconLeft: Int? = null,
    val iconRight: Int? = null,
    val isWallet: Boolean = false,
    val walletActive: Boolean = false,
    val customColor: Color? = null,
    val customTextColor: Color? = null,
    val isEditPhotoEnabled: Boolean = false,
    val urlProfilePhoto: String? = null,
    val onClickLeftIcon: () -> Unit = {},
    val onClickRightIcon: () -> Unit = {},
    val onClickWallet: () -> Unit = {},
    val onClickEditPhoto: () -> Unit = {}
)
