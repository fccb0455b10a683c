/*
 * Draws a wallet view with available credits, active subscription plans, a plans-and-credits
 * button and a closing message. WalletScreen collects the view model's state flow and passes each
 * value to WalletContent, so new emissions trigger recomposition. WalletContent is stateless and
 * renders only the state and colors it receives. Colors arrive as Long values and go to Compose's
 * Color(ULong) constructor, so they must hold Compose's packed color bits, as read from
 * Color.value, rather than a plain ARGB integer.
 */
package app.rewards.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.ui.components.ButtonState
import app.ui.components.TextButton
import app.ui.components.CenteredLoadingIndicator
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.compose.koinViewModel
import wallet.viewmodel.PlansCreditsComposeViewModel
import wallet.viewmodel.PlansCreditsComposeViewModel.PlansCreditsState

@Composable
internal fun WalletContent(
    modifier: Modifier,
    state: PlansCreditsState,
    backgroundColor: Long,
    contentColor: Long,
    onClick: () -> Unit
) {
    // While loading, only the indicator is drawn, tinted with the button's background color, and
    // none of the wallet content appears.
    if (state.loading) {
        CenteredLoadingIndicator(
            color = Color(backgroundColor.toULong())
        )
    } else {
        // Only the title and credits row sit inside this Column; everything emitted after it goes
        // directly into whatever layout the caller places WalletContent in.
        Column(
            modifier = modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = 32.dp,
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                text = stringResource(id = R.string.txt_wallet_available_title),
                style = titleTextStyle()
            )
            TitleSubtitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = 32.dp,
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                textTitle = state.credits,
                textSubtitle = stringResource(R.string.txt_credits_label)
            )
        }
        // The heading appears only when there is at least one subscription; with an empty list the
        // loop below emits nothing, so the section vanishes entirely.
        if (state.listSubscription.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 32.dp,
                        top = 32.dp,
                        end = 32.dp
                    ),
                text = stringResource(id = R.string.txt_plans_active_title),
                style = titleTextStyle()
            )
        }
        // One row per subscription in list order. A null subtitle becomes an empty string, and
        // isHighlightTitle is false, unlike the credits row, which keeps the default.
        state.listSubscription.forEach {
            TitleSubtitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_vertical),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                textTitle = it.title,
                textSubtitle = it.subtitle ?: "",
                isHighlightTitle = false
            )
        }
        // The button is always enabled, whatever the state holds, and simply forwards clicks to
        // the caller's onClick.
        TextButton(
            text = stringResource(id = R.string.btn_txt_plans_credits),
            state = ButtonState.ENABLED,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.margin_general_medium),
                    top = dimensionResource(R.dimen.margin_vertical),
                    end = dimensionResource(R.dimen.margin_general_medium)
                ),
            onClickButton = { onClick() },
            contentColor = Color(contentColor.toULong()),
            containerColor = Color(backgroundColor.toULong())
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.margin_general_medium),
                    vertical = 32.dp
                ),
            text = stringResource(id = R.string.txt_plans_credits_message),
            style = bodyTextStyle().copy(textAlign = TextAlign.Center)
        )
    }
}

/**
 * With the default color of 0, the packed value decodes to fully transparent in sRGB, so callers
 * normally pass real colors.
 */
@Composable
fun WalletScreen(
    modifier: Modifier = Modifier,
    viewModel: PlansCreditsComposeViewModel = koinViewModel(),
    backgroundColor: Long = 0,
    contentColor: Long = 0,
    onClickPlansCredits: (String, String) -> Unit
) {
    // The click handler reads the member id and center id when the click happens, not during
    // composition, and converts the member id to a string before invoking the callback.
    WalletContent(
        modifier = modifier,
        state = viewModel.plansCreditsStateFlow.collectAsState().value,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        onClick = {
            onClickPlansCredits.invoke(
                viewModel.loginRepository.getMemberId().toString(),
                viewModel.centersRepository.getCenterId()
            )
        }
    )
}
