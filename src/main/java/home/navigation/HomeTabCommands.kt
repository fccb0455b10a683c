/*
 * Holds the fixed routes for the five home tabs: diary, center, profile, marketplace and chat.
 */
package home.navigation

import app.navigation.routes.NavRoute

object HomeTabCommands {
    val tabDiary = NavRoute("tabDiary")
    val tabCenter = NavRoute("tabCenter")
    val tabProfile = NavRoute("tabProfile")
    val tabMarketplace = NavRoute("tabMarketplace")
    val tabChat = NavRoute("tabChat")
}
