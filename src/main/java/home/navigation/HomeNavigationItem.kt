/*
 * Pairs a navigation route with an icon resource id and an optional title.
 */
package home.navigation

import app.navigation.routes.NavRoute

data class HomeNavigationItem(
    val command: NavRoute,
    val icon: Int,
    val title: String?
)
