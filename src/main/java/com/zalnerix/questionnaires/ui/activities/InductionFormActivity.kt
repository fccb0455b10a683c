/*
 * Inflates the induction form layout through view binding and sets its root as the content view,
 * with no further setup.
 */
package com.zalnerix.questionnaires.ui.activities

import android.os.Bundle
import ui.base.FontScaleAppCompatActivity
import databinding.ActivityInductionFormBinding

class InductionFormActivity : FontScaleAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInductionFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
