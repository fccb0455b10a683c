package com.zalnerix.home

import app.home.NavigateToHomeBuilder
import home.navigation.HomeNavigationItem

/**
 * A bottom-bar item's click: opens the item's tab, keeping one copy of each tab and its saved state.
 */
class TabNavigationLambda(
    private val activity: HomeActivity,
    private val item: HomeNavigationItem
) : () -> Unit {

    override fun invoke() {
        activity.navController.navigate(item.command.route, NavigateToHomeBuilder(activity))
    }
}
