/*
 * Hosts a navigation graph and, once created, opens the workout details fragment with the fields
 * unpacked from the workoutDetailsData launch argument. Executions and series are turned into
 * arrays for the generated directions. Navigation runs only if the current destination declares
 * the blank-to-details action.
 */
package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import ui.base.FontScaleAppCompatActivity
import com.proyecto.elcomplex.tgcustom.R
import databinding.ActivityWorkoutDetailsBinding
import navargs.WorkoutDetailsActivityArgs
import trainingsession.navigation.NavigateToWorkoutDetailsFragment

internal class WorkoutDetailsActivity : FontScaleAppCompatActivity() {

    private val args by navArgs<WorkoutDetailsActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWorkoutDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).navController
        // Argument order must match the directions: exercise, title, executions, series, then the
        // three flags. The lists are converted with toTypedArray because the directions take
        // arrays.
        val directions = NavigateToWorkoutDetailsFragment(
            args.workoutDetailsData.exercise,
            args.workoutDetailsData.title,
            args.workoutDetailsData.executions.toTypedArray(),
            args.workoutDetailsData.series.toTypedArray(),
            args.workoutDetailsData.isEditable,
            args.workoutDetailsData.hideValidate,
            args.workoutDetailsData.hideEditCompontents,
        )
        // Skips navigation once the controller has left the blank start destination, for example
        // when recreation restores the back stack. There the action is absent and navigate would
        // throw.
        if (navController.currentDestination
                ?.getAction(R.id.action_nav_workout_details_blank_to_workout_details_fragment) != null
        ) {
            navController.navigate(directions)
        }
    }
}
