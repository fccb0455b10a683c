/*
 * Hosts the rewards flow: it reads its intent extras as RewardsActivityArgs and draws
 * RewardsScreenContent inside ScreenScaffold.
 */
package com.zalnerix.rewards.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import app.rewards.navigation.RewardsActivityArgs
import ui.base.FontScaleActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold

class RewardsActivity : FontScaleActivity() {
    /**
     * Filled lazily from the intent extras by navArgs, not a view model; RewardsScreenContent
     * reads specificNavigation from it.
     */
    val viewModel by navArgs<RewardsActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                RewardsScreenContent(this)
            }
        }
    }
}
