/*
 * Shows the manual weight entry layout; the binding is inflated only to set its root view and is
 * not kept.
 */
package com.zalnerix.health.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalnerix.health.databinding.ActivityManualRegisterWeightBinding

class ManualRegisterWeightActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityManualRegisterWeightBinding.inflate(layoutInflater).root)
    }
}
