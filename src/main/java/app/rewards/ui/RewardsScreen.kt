/*
 * Renders the loyalty rewards screen. RewardsScreen collects the view model's loyalty state as
 * Compose state and passes it, with colors and click callbacks, to the stateless RewardsContent.
 * RewardsContent shows a centered loading indicator while the state reports loading. Otherwise it
 * shows a column with the points card, an access button, a section title and a tappable tutorial
 * link. Points are fetched again on every resume, and each newly emitted state recomposes the
 * content, while navigation is left to the caller through the three callbacks.
 */
package app.rewards.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.ui.components.ButtonState
import app.ui.components.ConfigItemCard
import app.ui.components.TextButton
import app.ui.components.CenteredLoadingIndicator
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.bodyTextStyle
import app.ui.theme.sectionTitleStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import wallet.viewmodel.LoyaltyComposeViewModel

/**
 * The view model defaults to one resolved by Koin, so a caller may supply its own instance
 * instead.
 */
@Composable
fun RewardsScreen(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyComposeViewModel = koinViewModel(),
    primaryColor: Color,
    primaryButtonColor: Color,
    onClickShowTutorial: () -> Unit,
    onClickRequestRewards: () -> Unit,
    onClickAccessToRewards: () -> Unit
) {
    // collectAsState starts from the flow's current value and triggers recomposition whenever a
    // new state is emitted.
    val loyaltyState by viewModel.loyaltyStateFlow.collectAsState()

    RewardsContent(
        modifier = modifier,
        loyaltyState = loyaltyState,
        primaryColor = primaryColor,
        primaryButtonColor = primaryButtonColor,
        onClickShowTutorial = onClickShowTutorial,
        onClickRequestRewards = onClickRequestRewards,
        onClickAccessToRewards = onClickAccessToRewards
    )

    // Reload the loyalty points every time the screen is resumed
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // The fetch is launched in the view model's scope, not a composition scope, so leaving
            // the screen right after resuming does not cancel it.
            viewModel.viewModelScope.launch {
                viewModel.getLoyaltyPoints()
            }
        }
    }
}

/**
 * Holds no state of its own: everything arrives through parameters, so it renders whatever
 * LoyaltyState it is given.
 */
@Composable
fun RewardsContent(
    modifier: Modifier,
    loyaltyState: LoyaltyComposeViewModel.LoyaltyState,
    primaryColor: Color,
    primaryButtonColor: Color,
    onClickShowTutorial: () -> Unit,
    onClickRequestRewards: () -> Unit,
    onClickAccessToRewards: () -> Unit
) {
    when {
        // While loading is true, only the indicator is drawn, and the caller's modifier is not
        // applied to it; the modifier reaches only the column.
        loyaltyState.loading -> CenteredLoadingIndicator(color = primaryColor)
        else -> Column(
            modifier = modifier
        ) {
            // The card displays loyaltyState.points as its count, and a tap anywhere on it calls
            // onClickRequestRewards.
            ConfigItemCard(
                configItemCard = ConfigItemCard(
                    title = stringResource(id = R.string.txt_points_earned),
                    infoAction = stringResource(id = R.string.txt_request_reward),
                    infoCount = loyaltyState.points
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_general_medium),
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    ),
                color = primaryColor,
                onClickCard = onClickRequestRewards
            )

            // The button is always enabled, whatever the point count, and its container and
            // content colors come from the two color parameters.
            TextButton(
                text = stringResource(id = R.string.txt_access_to_rewards),
                state = ButtonState.ENABLED,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_general_medium),
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    ),
                onClickButton = onClickAccessToRewards,
                containerColor = primaryColor,
                contentColor = primaryButtonColor
            )

            // The top gap is a fixed 32 dp, unlike the side margins, which come from the shared
            // dimension resource.
            Text(
                text = stringResource(id = R.string.txt_how_to_get_more_points),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = 32.dp,
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    ),
                style = sectionTitleStyle()
            )
            // Padding is applied before clip and clickable, so the tap area and the rounded clip
            // (corners at 10 percent of the size) cover only the inner text area, not the margins.
            Text(
                text = stringResource(id = R.string.btn_view_tutorial),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = 32.dp,
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    )
                    .clip(RoundedCornerShape(10))
                    .clickable { onClickShowTutorial() },
                color = primaryColor,
                style = bodyTextStyle()
                    .copy(fontWeight = FontWeight.Bold)
                    .copy(textAlign = TextAlign.Center)
            )
        }
    }
}
