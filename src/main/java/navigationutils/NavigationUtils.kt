package navigationutils

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navigation.composable
import app.navigation.routes.NavRoute
import com.google.gson.Gson

/** Adds the Compose destination of [route] (its pattern and typed arguments) to [navGraphBuilder]. */
fun addComposable(
    navGraphBuilder: NavGraphBuilder,
    route: NavRoute,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = navGraphBuilder.composable(route, content)

/** Reads back an argument NavRoute.buildRoute wrote as JSON, as an object of [type]; null when absent. */
fun <T> Bundle.getTypedValue(key: String, type: Class<T>): T? =
    getString(key)?.let { Gson().fromJson(it, type) }
