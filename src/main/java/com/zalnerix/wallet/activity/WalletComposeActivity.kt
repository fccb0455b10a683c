/*
 * Hosts the wallet navigation graph in the shared scaffold. It passes the graph the composition's
 * context and the tutorial flag, which comes from the injected settings repository.
 */
package com.zalnerix.wallet.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.repository.SettingsRepository
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import org.koin.android.ext.android.inject
import ui.base.FontScaleActivity
import walletnav.WalletNavHost

internal class WalletComposeActivity : FontScaleActivity() {

    /**
     * Koin injects this lazily, so it is first resolved when setContent reads it.
     */
    private val walletViewModel: SettingsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                // getSettings is called during composition, so the flag is read again whenever
                // this block recomposes.
                WalletNavHost(
                    navController = rememberNavController(),
                    context = LocalContext.current,
                    isTutorialDone = walletViewModel.getSettings().isTutorialDone
                )
            }
        }
    }
}
