/*
 * Wraps the tab items in a white, rectangular bottom navigation bar. It passes the activity, the
 * shared UI state and the status tint straight through to BottomNavItems.
 */
package com.zalnerix.home

import androidx.compose.foundation.background
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.home.HomeViewModel.HomeUiState

@Composable
fun BottomBarHost(
    activity: HomeActivity,
    colorState: State<HomeUiState>,
    statusTint: Color
) {
    BottomNavigation(
        modifier = Modifier.background(Color.White, RectangleShape),
        content = { BottomNavItems(activity, colorState, statusTint) }
    )
}
