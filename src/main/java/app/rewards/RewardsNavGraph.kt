/*
 * Builds three Compose navigation graphs for the rewards flow: the main rewards graph, a
 * one-screen graph for a requested reward's detail, and the tutorial graph. Each destination is
 * tied to a route value from the routes files. Screens get lambdas that call
 * navController.navigate with a route made by routePattern or buildRoute. Values put into a route
 * by buildRoute are read back in the destination from its arguments bundle. Closing the host
 * activity is left to the caller through closeActivity.
 */
package app.rewards

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable as composableDestination
import app.navigation.composable
import app.navigation.deserialize
import app.rewards2.AmbassadorScreen
import app.rewards2.HistoryRoute
import app.rewards2.RedeemRewardScreen
import app.rewards2.RewardRedeemScreen
import app.rewards2.RewardsHomeScreen
import app.rewards2.RewardsTutorial
import app.rewards2.TutorialContent
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct

@ExperimentalComposeUiApi
@Composable
fun buildRewardsNavGraph(navController: NavHostController, startRoute: String = "", navShowTutorial: () -> Unit, closeActivity: () -> Unit) {
    // A blank startRoute, such as the default "" or "  ", falls back to rewardsRoute.routePattern.
    // Any other value is passed through as given, so it must name a route declared in this graph.
    NavHost(
        navController = navController,
        startDestination = if (startRoute.isBlank()) rewardsRoute.routePattern else startRoute
    ) {
        // This is the app.navigation composable, which takes the NavRoute value itself; the
        // androidx one is imported under the alias composableDestination.
        composable(
            route = rewardsRoute
        ) {
            // Every navigateUp in these graphs calls closeActivity only when navController.popBackStack()
            // returns false.
            RewardsHomeScreen(
                navigateUp = {
                    if (!navController.popBackStack())
                        closeActivity()
                },
                navigateHistoryRewards = {
                    navController.navigate(route = showRewardsRoute.routePattern)
                },
                navigateReferrals = { urlAmbassador ->
                    navController.navigate(route = referralsRoute.buildRoute(urlAmbassador))
                },
                navigateMyRewards = {
                    navController.navigate(route = historyRewardsRoute.routePattern)
                },
                navigateToTutorial = navShowTutorial
            )
        }

        // The list screen hands the chosen product and the current points to buildRoute, which
        // places them in the two arguments declared for the detail route.
        composable(
            route = showRewardsRoute,
        ) {
            RewardRedeemScreen(
                onBackScreen = {
                    if (!navController.popBackStack())
                        closeActivity()
                },
                onClickReward = { rewardProduct, currentPoints ->
                    navController.navigate(route = showRewardDetailRoute.buildRoute(rewardProduct, currentPoints))
                }
            )
        }

        composable(
            route = showRewardDetailRoute,
        ) {
            // Without an arguments bundle, product is null and points is 0. Bundle.getInt also
            // returns 0 when the key is absent.
            RewardRedeemScreen(
                product = it.arguments?.deserialize("rewardProduct", RewardRedeemProduct::class.java),
                points = it.arguments?.getInt("currentPoints") ?: 0,
                onBackClick = {
                    if (!navController.popBackStack())
                        closeActivity()
                }
            )
        }

        composable(
            route = referralsRoute,
        ) {
            // A missing bundle or a null deserialize result leaves urlAmbassador as an empty
            // string.
            AmbassadorScreen(
                onBackClick = {
                    if (!navController.popBackStack())
                        closeActivity()
                },
                urlAmbassador = it.arguments?.deserialize("urlAmbassador", String::class.java) ?: ""
            )
        }

        composable(
            route = historyRewardsRoute,
        ) {
            HistoryRoute(
                onBackClick = {
                    if (!navController.popBackStack())
                        closeActivity()
                }
            )
        }

        composable(
            route = showRewardRequestedDetailRoute,
        ) {
            // redeemViewData is read back with the same deserialize call as the product detail, so
            // data may be null.
            RedeemRewardScreen(
                data = it.arguments?.deserialize("redeemViewData", RedeemViewData::class.java),
                onBackClick = {
                    if (!navController.popBackStack())
                        closeActivity()
                }
            )
        }
    }
}

/**
 * Shows one requested reward's detail from an object the caller already holds, so its data does
 * not travel through route arguments.
 */
@Composable
fun buildRedeemRewardsNavGraph(navController: NavHostController, redeemViewData: RedeemViewData, closeActivity: () -> Unit) {
    NavHost(
        navController = navController,
        startDestination = showRewardRequestedDetailRoute.routePattern,

    ) {
        // Declared without the route's argument (none is read here): the start destination is opened with none.
        composableDestination(
            route = showRewardRequestedDetailRoute.routePattern,
        ) {
            RedeemRewardScreen(
                data = redeemViewData,
                onBackClick = {
                    if (!navController.popBackStack())
                        closeActivity()
                }
            )
        }
    }
}

@Composable
fun buildTutorialNavGraph(navController: NavHostController, initialTutorial : Boolean = false, closeActivity: () -> Unit) {
    // With initialTutorial true the graph starts on the intro content; with false, the default, it
    // opens the tutorial itself.
    NavHost(
        navController = navController,
        startDestination = if(initialTutorial)initRewardsTutorialRoute.routePattern else rewardsTutorialRoute.routePattern
    ) {
        composable(
            route = initRewardsTutorialRoute,
        ) {
            TutorialContent(
                onClickShowTutorial = {
                    navController.navigate(route = rewardsTutorialRoute.routePattern) {
                        // Removing the intro destination, inclusive, means closing the tutorial
                        // does not return to the intro.
                        popUpTo(initRewardsTutorialRoute.routePattern) {
                            inclusive = true
                        }
                        // launchSingleTop keeps a repeated tap from stacking a second copy of the
                        // tutorial on top.
                        launchSingleTop = true
                    }
                }
            )
        }

        composable(
            route = rewardsTutorialRoute,
        ) {
            RewardsTutorial(
                closeTutorial = {
                    if (!navController.popBackStack())
                        closeActivity()
                }
            )
        }

    }
}
