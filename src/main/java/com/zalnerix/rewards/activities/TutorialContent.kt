package com.zalnerix.rewards.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import navigation.buildTutorialNavGraph

@Composable
fun TutorialContent(activity: RewardsTutorialActivity){
    buildTutorialNavGraph(
        rememberNavController(),
        !activity.preferences.getRewardsSettings().isTutorialDone(),
        TutorialDoneAction(activity)
    )
}
