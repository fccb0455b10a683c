/*
 * Declares the rewards routes as NavRoute values with their argument specs. Product data and
 * redeem view data are declared as string arguments and are turned back into objects with
 * deserialize when the graph reads them.
 */
package app.rewards

import androidx.navigation.NavType
import app.navigation.routes.NavArgumentSpec
import app.navigation.routes.NavRoute

val rewardsRoute = NavRoute(route = "rewards")
val showRewardsRoute = NavRoute(route = "showRewards")
val referralsRoute = NavRoute(
    route = "referrals",
    navArgs = listOf(NavArgumentSpec("urlAmbassador", NavType.StringType))
)
val historyRewardsRoute = NavRoute(route = "historyRewards")
/**
 * Carries two arguments, filled by buildRoute(rewardProduct, currentPoints) in the graph.
 */
val showRewardDetailRoute = NavRoute(
    route = "showRewardDetail",
    navArgs = listOf(
        NavArgumentSpec("rewardProduct", NavType.StringType),
        NavArgumentSpec("currentPoints", NavType.IntType),
    )
)
val showRewardRequestedDetailRoute = NavRoute(
    route = "showRewardRequestedDetail",
    navArgs = listOf(NavArgumentSpec("redeemViewData", NavType.StringType))
)
