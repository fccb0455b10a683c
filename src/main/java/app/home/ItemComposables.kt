package app.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.home.actions.NavGraphScreen
import app.home.popup.PopUpScreen
import navigation.NavigationScreen

/**
 * Each lambda ignores its back stack entry and renders a fixed screen, so route arguments never
 * reach these screens.
 */
object ItemComposables {

    val navGraphLambda: @Composable (NavBackStackEntry) -> Unit = { _ ->
        NavGraphScreen.NavGraph()
    }

    val popUpLambda: @Composable (NavBackStackEntry) -> Unit = { _ ->
        PopUpScreen.PopUp()
    }

    val navigationLambda: @Composable (NavBackStackEntry) -> Unit = { _ ->
        NavigationScreen.Content()
    }
}
