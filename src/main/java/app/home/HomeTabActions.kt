package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.home.actions.NavGraph

/**
 * The contents of the home tabs that need no activity: my centre, chat and shop.
 * My centre is app.home.actions.NavGraph; the other two are not in the build yet: chat (app.ui.chat.ChatScreen, P13) and the shop
 * (navigation.MarketplaceTabs, P14); each tab shows nothing until its line is joined.
 */
object HomeTabActions {

    val centerTab: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ -> NavGraph() }

    val chatTab: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ -> app.home2.HomeNavHost() }

    val marketplaceTab: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ -> }
}
