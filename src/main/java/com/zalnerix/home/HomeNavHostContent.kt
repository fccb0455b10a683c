/*
 * Hosts the tab graph on the activity's nav controller, starting at the diary route. The
 * Scaffold's padding keeps the content clear of the bottom bar.
 */
package com.zalnerix.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import home.navigation.HomeTabCommands

@Composable
fun HomeNavHostContent(activity: HomeActivity, paddingValues: PaddingValues) {
    NavHost(
        navController = activity.navController,
        startDestination = HomeTabCommands.tabDiary.route,
        modifier = Modifier.padding(paddingValues),
        builder = { HomeNavGraphBuilder(activity) }
    )
}
