package app.ui.support

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.routes.NavRoute

/** Adds [route]'s destination (its pattern and arguments) to the graph. */
fun NavGraphBuilder.composable(
    route: NavRoute,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = composable(route = route.routePattern, arguments = route.namedNavArguments, content = content)
