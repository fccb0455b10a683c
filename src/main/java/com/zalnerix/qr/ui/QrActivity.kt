/*
 * Shows the QR navigation graph as Compose content with a remembered nav controller, and finishes
 * the activity whenever the graph invokes the lambda passed to it.
 */
package com.zalnerix.qr.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import ui.base.FontScaleActivity
import app.ui.qrnav.QrNavGraph

class QrActivity : FontScaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            QrNavGraph(rememberNavController(), {
                finish()
            })
        }

    }
}
