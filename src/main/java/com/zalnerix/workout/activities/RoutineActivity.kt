/*
 * Hosts a navigation graph for a routine, reading "ROUTINE_KEY" from the intent extras and passing
 * it to the graph as the start argument "idWorkoutHeader".
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import ui.base.FontScaleAppCompatActivity
import com.proyecto.elcomplex.tgcustom.R

class RoutineActivity : FontScaleAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = workout.databinding.ActivityRoutineDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The value is read untyped and is null when the extra is missing, and bundleOf then
        // stores null.
        val idWorkoutHeader = intent.extras?.get("ROUTINE_KEY")
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentNavHost)
        // The layout must hold a NavHostFragment at fragmentNavHost, or this cast throws.
        val navController = (navHostFragment as NavHostFragment).navController
        navController.setGraph(
            R.xml.routine_workout_graph,
            bundleOf("idWorkoutHeader" to idWorkoutHeader)
        )
    }
}
