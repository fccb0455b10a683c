package com.zalnerix.rewards.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.rewards.buildRedeemRewardsNavGraph

@Composable
fun RequestedRewardsContent(activity: RewardsRequestedActivity) {
    val state = activity.viewModel
    // Remembered, so the same controller survives recompositions.
    val navController = rememberNavController()

    // Get arguments from intent
    val intentArgs = activity.intent.extras?.takeIf { !it.isEmpty }

    // Empty extras count as none; putAll runs only when there is something to copy, and is skipped
    // when no previous entry exists.
    if (intentArgs != null) {
        // Hand the intent extras on to the previous back stack entry
        navController.previousBackStackEntry?.arguments?.putAll(intentArgs)
    }

    buildRedeemRewardsNavGraph(
        navController = navController,
        redeemViewData = state.rewardRequestedNavKey,
        closeActivity = FinishRequestedAction(activity)
    )
}
