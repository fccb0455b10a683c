/*
 * Hosts the self-training screens by inflating the activity layout through its view binding, with
 * font scaling handled by the base activity.
 */
package com.zalnerix.training.obsalin.activity

import android.os.Bundle
import ui.base.FontScaleAppCompatActivity
import databinding.ActivitySelfTrainingBinding

class ObsaLinActivity : FontScaleAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySelfTrainingBinding.inflate(layoutInflater).root)
    }
}
