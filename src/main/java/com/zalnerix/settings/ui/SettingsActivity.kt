/*
 * Hosts the settings screens. It inflates its binding, sets it as content, and logs one analytics
 * event with no parameters each time onCreate runs, including recreation after a configuration
 * change.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import ui.base.FontScaleAppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ActivitySettingsBinding

class SettingsActivity : FontScaleAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseAnalytics.getInstance(this).run {
            logEvent("Evnt_Btn_Menu_Inferior_ajustes", null)
        }
    }
}
