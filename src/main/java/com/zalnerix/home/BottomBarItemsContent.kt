/*
 * Builds one tab icon as a badged box. BadgedTabItemContent draws the badge from the item, tint
 * and UI state, and BadgedIconContent draws the icon under it.
 */
package com.zalnerix.home

import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.home.HomeViewModel.HomeUiState
import home.navigation.HomeNavigationItem

@Composable
fun BottomBarItemsContent(
    item: HomeNavigationItem,
    tint: Color,
    uiState: State<HomeUiState>
) {
    BadgedBox(
        badge = { BadgedTabItemContent(item, tint, uiState) },
        content = { BadgedIconContent(item) }
    )
}
