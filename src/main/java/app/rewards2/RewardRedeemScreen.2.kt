package app.rewards2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.rewards.viewmodel.GetRedeemAvailableViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import org.koin.androidx.compose.koinViewModel

@Composable
fun RewardRedeemScreen(
    viewModel: GetRedeemAvailableViewModel = koinViewModel(),
    onBackScreen: () -> Unit,
    onClickReward: (RewardRedeemProduct, Int) -> Unit,
) {
    // The screen recomposes on each new uiState emission.
    val uiState by viewModel.uiState.collectAsState()
    RewardRedeemContent(
        loading = uiState.loading,
        listRedeemAvailable = uiState.listRedeemAvailable,
        currentPoints = uiState.currentPoints,
        onBackScreen = onBackScreen,
        onClickReward = onClickReward,
        color = viewModel.settingsRepository.primaryColor.current,
    )
}

/**
 * The header and trailing spacer are always present; only the middle switches between a single
 * loading item and the products.
 */
@Composable
fun RewardRedeemContent(
    loading: Boolean,
    listRedeemAvailable: List<RewardRedeemProduct>,
    currentPoints: Int,
    onBackScreen: () -> Unit,
    onClickReward: (RewardRedeemProduct, Int) -> Unit,
    color: Color = colorResource(R.color.corporate_color),
) {
    LazyColumn {

        item {
            RewardsHeaderItem(onClick = onBackScreen)
        }
        if (loading) {
            item { LoadingItem(color = color) }
        } else {
            // Each row is given the whole list and currentPoints rather than its own element, so
            // every row gets the same inputs.
            items(listRedeemAvailable) {
                RedeemProductItem(
                    products = listRedeemAvailable,
                    color = color,
                    onDetailsClick = onClickReward,
                    position = currentPoints,
                )
            }
        }
        // The spacer comes last, after the loading item or the products, so the list always ends
        // with the gap.
        item(content = SpacerLambdas.SpacerLambda)
    }
}
