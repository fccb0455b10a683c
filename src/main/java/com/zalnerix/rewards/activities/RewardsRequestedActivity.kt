/*
 * Hosts the redeem flow: its intent extras are read as RewardsRequestedActivityArgs, and
 * RequestedRewardsContent is drawn inside ScreenScaffold.
 */
package com.zalnerix.rewards.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import app.rewards.navigation.RewardsRequestedActivityArgs
import ui.base.FontScaleActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold

class RewardsRequestedActivity : FontScaleActivity() {
    /**
     * Args parsed lazily from the intent extras; RequestedRewardsContent takes
     * rewardRequestedNavKey from them.
     */
    val viewModel by navArgs<RewardsRequestedActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                RequestedRewardsContent(this)
            }
        }
    }
}
