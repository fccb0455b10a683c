package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The contents of the home tabs that need no activity: my centre, chat and shop.
 * My centre is app.home.actions.NavGraph, chat app.home2.HomeNavHost (app.ui.chat.ChatScreen), the shop
 * navigation.NavGraph.ShopNavHost (shop.ShopScreen): the first commit's ItemComposables draws them.
 */
object HomeTabActions {

    val centerTab: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ItemComposables.navGraphLambda(it) }

    val chatTab: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ItemComposables.popUpLambda(it) }

    val marketplaceTab: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ItemComposables.navigationLambda(it) }
}
