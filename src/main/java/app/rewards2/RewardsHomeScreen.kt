/*
 * The screen follows the view model's uiStateFlow. A one-time effect starts the settings request.
 * While loading, a spinner stands in for everything below the header. Otherwise one header item
 * holds the points and the navigation buttons, followed by one row per requested reward. All
 * navigation is delegated to the callbacks the caller passes in.
 */
package app.rewards2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rewards.viewmodel.RequestRewardsSettingsCoroutine
import app.rewards.viewmodel.RewardsHomeViewModel
import app.ui.components.CenteredLoadingIndicator
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.compose.koinViewModel

/**
 * The rewards graph's start screen (rewardsRoute): the member's points and requested rewards from
 * RewardsHomeViewModel, and the ways on to the rewards offered, the history, referrals (for an
 * ambassador) and the tutorial.
 */
@Composable
fun RewardsHomeScreen(
    navigateUp: () -> Unit,
    navigateHistoryRewards: () -> Unit,
    navigateReferrals: (String) -> Unit,
    navigateMyRewards: () -> Unit,
    navigateToTutorial: () -> Unit,
    viewModel: RewardsHomeViewModel = koinViewModel(),
) {
    // collectAsState recomposes the screen on each new state the flow emits.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Read from the stored branding on each recomposition. Only the loading spinner uses it here.
    val color = viewModel.settingsRepository.colors.primaryColor()
    // Keyed on the view model, so the request runs once when the screen enters composition. It
    // runs again only if a different view model instance is passed, not on recomposition.
    LaunchedEffect(viewModel) { RequestRewardsSettingsCoroutine(viewModel)() }

    Column {
        header(
            toolbarConfig = ToolbarConfig(
                titleText = stringResource(R.string.txt_rewards_label),
                isBack = true,
                onClickBack = navigateUp,
                colorComponent = colorResource(R.color.white),
            )
        )
        // The loading branch replaces the whole list, so none of the buttons can be reached until
        // loading ends.
        if (uiState.loading) {
            CenteredLoadingIndicator(color = color)
        } else {
            LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
                item {
                    Text(text = stringResource(R.string.txt_points_earned), style = titleTextStyle())
                    Text(text = stringResource(R.string.txt_points_count, uiState.points), style = titleTextStyle())
                    Button(onClick = navigateHistoryRewards, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                        Text(stringResource(R.string.txt_request_rewards))
                    }
                    Button(onClick = navigateMyRewards, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.txt_points_history))
                    }
                    // The button appears only for an active ambassador. It passes the ambassador
                    // URL, which the repository turns into an empty string when the server sent
                    // none.
                    if (uiState.isActiveAmbassador) {
                        Button(onClick = { navigateReferrals(uiState.urlAmbassador) }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.txt_referrals_title))
                        }
                    }
                    Button(onClick = navigateToTutorial, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.btn_view_tutorial))
                    }
                }
                // One row per requested reward, after the header item. With no requests, only the
                // header shows.
                items(uiState.listRedeem) { redeem ->
                    Column(modifier = Modifier.padding(vertical = 8.dp)) {
                        Text(text = redeem.name, style = titleTextStyle())
                        // Uses the same points-count string as the member's total above.
                        Text(text = stringResource(R.string.txt_points_count, redeem.points), style = bodyTextStyle())
                    }
                }
            }
        }
    }
}
