package com.zalnerix.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.home.HomeViewModel.HomeUiState
import home.navigation.HomeNavigationItem
import home.navigation.HomeTabCommands

/**
 * A dot on the chat tab when a message waits, and on the diary tab when a push notification does.
 */
@Composable
fun BoxScope.BadgedTabItemContent(
    item: HomeNavigationItem,
    tint: Color,
    uiState: State<HomeUiState>
) {
    val show = when (item.command.route) {
        HomeTabCommands.tabChat.route -> uiState.value.hasChatMessage
        HomeTabCommands.tabDiary.route -> uiState.value.hasNotification
        else -> false
    }
    if (show) Badge(backgroundColor = tint)
}
