/*
 * Holds the route used both as the home nav host's start destination and as its only screen.
 */
package app.home2

import app.navigation.routes.NavRoute

internal object HomeConstants {
    val chatHomeTab = NavRoute("tabChatHome")
}
