/*
 * Shows the weight entry layout and closes itself when the app's sign-off broadcast arrives, using
 * a receiver registered in onCreate and removed in onDestroy.
 */
package com.zalnerix.health.ui.activities

import android.os.Bundle
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.zalnerix.health.databinding.ActivityRegisterWeightBinding
import ui.base.FontScaleAppCompatActivity

class RegisterWeightActivity : FontScaleAppCompatActivity() {

    private val signOffReceiver = SignOffReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityRegisterWeightBinding.inflate(layoutInflater).root)
        val intentFilter = IntentFilter("com.Zaltalin.TgApp.SIGN_OFF")

        // The receiver is not exported, so only broadcasts sent from within this app reach it.
        ContextCompat.registerReceiver(this, signOffReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        unregisterReceiver(signOffReceiver)
        super.onDestroy()
    }
}
