/*
 * Hosts the tutorial: its args come from the intent extras, settings come from Koin, and
 * TutorialContent is drawn inside ScreenScaffold.
 */
package com.zalnerix.rewards.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import app.rewards.navigation.RewardsTutorialActivityArgs
import ui.base.FontScaleActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import org.koin.android.ext.android.inject
import app.repository.SettingsRepository

class RewardsTutorialActivity : FontScaleActivity() {
    /**
     * Read by TutorialDoneAction: openBeforeRewards decides whether RewardsActivity is started
     * when the tutorial closes.
     */
    val viewModel by navArgs<RewardsTutorialActivityArgs>()
    /**
     * Resolved lazily by Koin; TutorialContent reads isTutorialDone from it.
     */
    val preferences by inject<SettingsRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ScreenScaffold { TutorialContent(this) } }
    }
}
