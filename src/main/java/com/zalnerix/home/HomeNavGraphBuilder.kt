/*
 * Registers the five home tab routes. Diary shows the screen tracker and rewards host, and profile
 * shows the profile nav host. Center, chat and marketplace reuse content lambdas from
 * HomeTabActions.
 */
package com.zalnerix.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.home.HomeTabActions
import home.navigation.HomeTabCommands

fun NavGraphBuilder.HomeNavGraphBuilder(activity: HomeActivity) {
    // Diary is also the NavHost's start destination.
    composable(route = HomeTabCommands.tabDiary.route) {
        ScreenViewTracker(activity)
    }
    composable(
        route = HomeTabCommands.tabCenter.route,
        content = HomeTabActions.centerTab
    )
    composable(
        route = HomeTabCommands.tabChat.route,
        content = HomeTabActions.chatTab
    )
    composable(
        route = HomeTabCommands.tabMarketplace.route,
        content = HomeTabActions.marketplaceTab
    )
    composable(route = HomeTabCommands.tabProfile.route) {
        HomeOverlayContent(activity)
    }
}
