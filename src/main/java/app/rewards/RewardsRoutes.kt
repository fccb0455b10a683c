package app.rewards

import androidx.navigation.NavType
import app.navigation.routes.NavArgumentSpec
import app.navigation.routes.NavRoute

/**
 * Destinations without arguments are navigated to by their bare routePattern rather than through
 * buildRoute.
 */
val rewardsRoute = NavRoute(pattern = "rewards")
val showRewardsRoute = NavRoute(pattern = "showRewards")
val referralsRoute = NavRoute(
    pattern = "referrals",
    navArguments = listOf(NavArgumentSpec("urlAmbassador", NavType.StringType))
)
val historyRewardsRoute = NavRoute(pattern = "historyRewards")
/**
 * Arguments are passed to buildRoute in this order: the product as a string, then the points as an
 * Int.
 */
val showRewardDetailRoute = NavRoute(
    pattern = "showRewardDetail",
    navArguments = listOf(
        NavArgumentSpec("rewardProduct", NavType.StringType),
        NavArgumentSpec("currentPoints", NavType.IntType),
    )
)
val showRewardRequestedDetailRoute = NavRoute(
    pattern = "showRewardRequestedDetail",
    navArguments = listOf(NavArgumentSpec("redeemViewData", NavType.StringType))
)
