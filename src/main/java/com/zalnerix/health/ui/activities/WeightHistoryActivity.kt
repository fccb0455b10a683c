/*
 * Hosts the weight history navigation graph in Compose, with one callback that finishes the
 * activity and another that pops one screen off the graph's back stack.
 */
package com.zalnerix.health.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import ui.base.FontScaleActivity
import weight.ui.WeightNavHost

class WeightHistoryActivity : FontScaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navhost = rememberNavController()
            WeightNavHost(
                navController = navhost,
                closeActivity = { this.finish() },
                onBackPressed = { navhost.popBackStack() })
        }
    }
}
