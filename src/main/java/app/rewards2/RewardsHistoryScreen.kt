/*
 * Renders the reward history screen: HistoryRoute reads the loading flag and entries from the view
 * model, plus the date pattern and time-zone settings from its repository, and hands them to
 * HistoryContent. HistoryContent draws a header row, then the history rows or an empty-state row,
 * then a closing button row, all in one lazy list.
 */
package app.rewards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.rewards.viewmodel.HistoryRewardViewModel
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory
import org.koin.androidx.compose.koinViewModel

@Composable
fun HistoryContent(
    onClick: () -> Unit,
    isLoading: Boolean,
    rewardHistories: List<RewardHistory>,
    pattern: String,
    timeZoneData: TimeZoneData,
    color: Color
) {
    // The spinner is composed in addition to the LazyColumn below, not instead of it, so the
    // header and button rows are also laid out while loading.
    if (isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = color
            )
        }
    }

    LazyColumn {
        item {
            RewardsHeaderItem(onClick)
        }

        // The empty-state row appears only after loading has finished; while loading with no
        // entries, items(0) adds nothing.
        if (rewardHistories.isEmpty() && !isLoading) {
            item(content = ItemComposables.notMovePointsItem)
        } else {
            items(rewardHistories.size) { index ->
                with(RewardHistoryItem(rewardHistories, pattern, timeZoneData)) { invoke(index) }
            }
        }

        item {
            // This button row receives the same onClick as the header's back arrow.
            with(PointsHistoryButtonItem(onClick)) { invoke() }
        }
    }
}

@Composable
fun HistoryRoute(
    viewModel: HistoryRewardViewModel = koinViewModel(),
    onBackClick: () -> Unit
) {
    // collectAsState makes this composable recompose whenever the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    val settingsRepository = viewModel.settingsRepository
    val color = settingsRepository.colors.primaryColor()

    HistoryContent(
        onClick = onBackClick,
        isLoading = uiState.loading,
        rewardHistories = uiState.rewardHistories,
        pattern = settingsRepository.getRegionalSettings().date,
        timeZoneData = settingsRepository.getCenterSettings(),
        color = color
    )
}
