/*
 * Header row at the top of the profile list. It holds two colors, the profile photo value and four
 * click handlers, and when invoked inside a lazy-list item it renders HeaderAssistant. The header
 * has the QR icon on the left and the settings icon on the right, with the wallet and photo
 * editing switched on.
 */
package app.profile2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.HeaderAssistant
import app.ui.components.HeaderAssistantConfig
import com.proyecto.elcomplex.tgcustom.R

class ProfileActionsItem(
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val title: String?,
    private val onClickQr: () -> Unit,
    private val onClickSettings: () -> Unit,
    private val onClickWallet: () -> Unit,
    private val onClickEditPhoto: () -> Unit,
) {

    /**
     * The LazyItemScope argument is never read; taking it lets callers invoke the item from inside
     * an item block.
     */
    @Composable
    operator fun invoke(
        lazyListScope: LazyItemScope
    ) {
        // Despite its name, title is passed as the profile photo URL; ProfileContent fills it with
        // the photo string, which may be null.
        HeaderAssistant(
            HeaderAssistantConfig(
                iconLeft = R.drawable.ic_qr_reader,
                iconRight = R.drawable.ic_configuration,
                walletActive = true,
                customColor = primaryColor,
                customTextColor = secondaryColor,
                isEditPhotoEnabled = true,
                urlProfilePhoto = title,
                onClickLeftIcon = onClickQr,
                onClickRightIcon = onClickSettings,
                onClickWallet = onClickWallet,
                onClickEditPhoto = onClickEditPhoto
            )
        )
    }
}
