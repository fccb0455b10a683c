/*
 * Shows the questionnaires layout and finishes itself when a sign-off broadcast arrives. The
 * receiver is registered in onCreate and unregistered in onDestroy, so it listens only while the
 * activity exists.
 */
package com.zalnerix.questionnaires.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import ui.base.FontScaleAppCompatActivity
import databinding.ActivityQuestionnairesBinding

class QuestionnairesActivity : FontScaleAppCompatActivity() {

    private val signOffReceiver = SignOffReceiver()

    /**
     * Inner class so onReceive can call the activity's finish; a null intent or any other action
     * is ignored.
     */
    inner class SignOffReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (intent.action == "com.Zaltalin.TgApp.SIGN_OFF") {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQuestionnairesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val signOffFilter = IntentFilter("com.Zaltalin.TgApp.SIGN_OFF")
        // Not exported, so only broadcasts from within the app reach it.
        ContextCompat.registerReceiver(this, signOffReceiver, signOffFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(signOffReceiver)
        super.onDestroy()
    }
}
