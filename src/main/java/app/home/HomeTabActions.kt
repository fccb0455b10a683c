package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The contents of the home tabs that need no activity: my centre, chat and shop.
 * The three screens are not in the build yet: my centre (app.home.actions.NavGraph, P04, waits for
 * wallet.viewmodel.LoyaltyComposeViewModel of P14), chat (app.ui.chat.ChatScreen, P13) and the shop
 * (navigation.MarketplaceTabs, P14); each tab shows nothing until its line is joined.
 */
object HomeTabActions {

    val centerTab: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ -> }

    val chatTab: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ -> app.home2.HomeNavHost() }

    val marketplaceTab: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ -> }
}
