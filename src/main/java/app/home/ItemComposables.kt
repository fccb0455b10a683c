/*
 * Three composable destination lambdas that ignore their back-stack entry and each render a fixed
 * navigation host: the actions graph, the second home host, or the shop host.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.home.actions.NavGraph

object ItemComposables {

    val navGraphLambda: @Composable (NavBackStackEntry) -> Unit = { _ ->
        NavGraph()
    }

    val popUpLambda: @Composable (NavBackStackEntry) -> Unit = { _ ->
        app.home2.HomeNavHost()
    }

    val navigationLambda: @Composable (NavBackStackEntry) -> Unit = { _ ->
        navigation.NavGraph.ShopNavHost()
    }
}
