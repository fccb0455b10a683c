package com.zalnerix.rewards.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import navigation.buildRewardsNavGraph

@Composable
fun RewardsScreenContent(activity: RewardsActivity) {
    buildRewardsNavGraph(
        navController = rememberNavController(),
        specificNavigation = activity.viewModel.specificNavigation ?: "",
        openTutorialAction = OpenTutorialAction(activity),
        finishActivityAction = FinishRewardsAction(activity)
    )
}
