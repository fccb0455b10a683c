/*
 * Builds the rewards navigation graph for RewardsActivity and wires its callbacks so the graph can
 * open the tutorial or finish the activity.
 */
package com.zalnerix.rewards.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.rewards.buildRewardsNavGraph

@Composable
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun RewardsScreenContent(activity: RewardsActivity) {
    // A null specificNavigation is passed on as an empty start route.
    buildRewardsNavGraph(
        navController = rememberNavController(),
        startRoute = activity.viewModel.specificNavigation ?: "",
        navShowTutorial = OpenTutorialAction(activity),
        closeActivity = FinishRewardsAction(activity)
    )
}
