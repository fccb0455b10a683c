/*
 * Holds the NavRoute for the diary tab's home destination.
 */
package app.navigation2

import app.navigation.routes.NavRoute

object HomeNavConstants {
    val tabDiaryHomeRoute = NavRoute(route = "tabDiaryHome")
}
