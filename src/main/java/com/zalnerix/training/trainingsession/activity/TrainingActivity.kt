/*
 * Inflates the training layout through its view binding and sets it as the content view, with no
 * further setup here.
 */
package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import ui.base.FontScaleAppCompatActivity
import databinding.ActivityTrainingBinding

internal class TrainingActivity : FontScaleAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
