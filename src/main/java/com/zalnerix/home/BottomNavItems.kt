/*
 * Emits one bottom navigation entry for each item in the UI state's data list, in list order. Each
 * entry gets its click handler from TabNavigationLambda and its badged icon and label from sibling
 * composables. Its selected color comes from the activity's colorCustom state.
 */
package com.zalnerix.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import com.proyecto.elcomplex.tgcustom.R
import app.home.HomeViewModel.HomeUiState

@Composable
fun RowScope.BottomNavItems(
    activity: HomeActivity,
    uiState: State<HomeUiState>,
    tint: Color
) {
    val navController = activity.navController
    // Collecting the back stack as state makes this row recompose on every navigation change.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    // Selection matches the item's route against the whole destination hierarchy, so a nested
    // destination keeps its tab highlighted; before any destination exists, no tab is selected.
    uiState.value.data.forEach { item ->
        BottomNavigationItem(
            selected =
                currentDestination?.hierarchy?.any { it.route == item.command.route } == true,
            onClick = TabNavigationLambda(activity, item),
            icon = { BottomBarItemsContent(item, tint, uiState) },
            modifier = Modifier.background(Color.White, RectangleShape),
            label = { BottomNavLabel(item) },
            selectedContentColor = activity.colorCustom.value,
            unselectedContentColor = colorResource(R.color.dark_gray_tint_icon)
        )
    }
}
