/*
 * Builds a navigation route pattern and its NamedNavArgument list once in init from a route name
 * and argument specs. buildRoute then fills the pattern's placeholders with values in navArgs
 * order.
 */
package app.navigation.routes

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.Gson

open class NavRoute(
    val route: String,
    private val navArgs: List<NavArgumentSpec> = emptyList()
) {
    val routePattern: String
    val namedNavArguments: List<NamedNavArgument>

    /**
     * Fixed at false, so init always builds the slash-joined pattern.
     */
    val isMultiDepth: Boolean = false

    init {
        val routeArgs = navArgs.map { arg ->
            if (isMultiDepth) "${arg.name}={${arg.name}}"
            else "{${arg.name}}"
        }

        // The route comes first, then the arguments. For example, args [id] and route "detail" give
        // "detail/{id}".
        routePattern = if (isMultiDepth) {
            (routeArgs.subList(1, routeArgs.size) + listOf(
                route +
                        (if (navArgs.isNotEmpty()) "?" else "") +
                        routeArgs.firstOrNull().orEmpty()
            ))
                .joinToString("&")
        } else {
            (listOf(route) + routeArgs).joinToString("/")
        }

        namedNavArguments = navArgs.map { arg -> navArgument(arg.name) { type = arg.defaultValue } }
    }

    /** Replaces each argument placeholder in the pattern with its URI-encoded JSON value. */
    fun <T> buildRoute(vararg args: T): String {
        // args needs one value per navArgs entry, matched by position.
        return routePattern.let { pattern ->
            navArgs.foldIndexed(pattern) { index, partialPattern, arg ->
                val param = args[index]
                // Each value goes through Gson first: buildRoute(5) on "detail/{id}" gives
                // "detail/5", while "ab" gives "detail/%22ab%22" because the JSON quotes are
                // encoded.
                partialPattern.replace("{${arg.name}}", Uri.encode(Gson().toJson(param), "utf-8"))
            }
        }
    }
}
