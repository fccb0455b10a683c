package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable as composableDestination
import app.navigation.routes.NavRoute

/** Adds a Compose destination for a NavRoute: its pattern and its typed arguments. */
fun NavGraphBuilder.composable(
    route: NavRoute,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    composableDestination(
        route = route.routePattern,
        arguments = route.namedNavArguments,
        content = content
    )
}
