/*
 * Routes for the tutorial graph's intro and main screens, without arguments.
 */
package app.rewards

import app.navigation.routes.NavRoute

val initRewardsTutorialRoute = NavRoute(route = "initRewardsTutorial")
val rewardsTutorialRoute = NavRoute(route = "rewardsTutorial")
