package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.assistant.AssistantScreen
import app.home.HomeAction
import com.proyecto.elcomplex.tgcustom.R

/**
 * The diary tab's header: the member's QR (left) and settings (right), the wallet button when the
 * centre has rewards ([isResponse]), and below it the induction assistant's progress while the
 * member's induction is pending ([changeHeight]).
 */
@Composable
fun Toolbar(
    isResponse: Boolean,
    changeHeight: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    onTapAction: (HomeAction) -> Unit
) {
    Column {
        HeaderAssistant(
            HeaderAssistantConfig(
                iconLeft = R.drawable.ic_qr_reader,
                iconRight = R.drawable.ic_configuration,
                isWallet = isResponse,
                walletActive = isResponse,
                customColor = primaryColor,
                customTextColor = secondaryColor,
                onClickLeftIcon = { onTapAction(HomeAction.QrEvent) },
                onClickRightIcon = { onTapAction(HomeAction.SettingsEvent) },
                onClickWallet = { onTapAction(HomeAction.WalletEvent) }
            )
        )
        if (changeHeight) {
            AssistantScreen(onClickAssistant = { onTapAction(HomeAction.BraveVanEvent) })
        }
    }
}
