/*
 * Builds the tutorial navigation graph and passes TutorialDoneAction as its completion callback.
 */
package com.zalnerix.rewards.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.rewards.buildTutorialNavGraph

@Composable
fun TutorialContent(activity: RewardsTutorialActivity){
    // The flag is true only while the stored settings say the tutorial is not done.
    buildTutorialNavGraph(
        rememberNavController(),
        !activity.preferences.getSettings().isTutorialDone,
        TutorialDoneAction(activity)
    )
}
