/*
 * Hosts a navigation graph and, on creation, forwards the action and basicData from its launch
 * arguments to the add/replace exercise fragment. It holds no other state of its own.
 */
package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import ui.base.FontScaleAppCompatActivity
import com.proyecto.elcomplex.tgcustom.R
import databinding.ActivityAddOrReplaceExerciseBinding
import navargs.AddOrReplaceExerciseActivityArgs
import trainingsession.navigation.ActionToAddReplaceExerciseFragment

internal class AddOrReplaceExerciseActivity : FontScaleAppCompatActivity() {
    private val args by navArgs<AddOrReplaceExerciseActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAddOrReplaceExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHostFragment.navController
        // The directions carry the launch arguments unchanged, so the fragment sees the same
        // action and basicData the activity was started with.
        val directions = ActionToAddReplaceExerciseFragment(
            args.action,
            args.basicData
        )
        // Navigates only while the current destination declares this action. After recreation the
        // restored back stack has already moved past the start destination, and navigating with a
        // missing action would throw.
        if (navController.currentDestination?.getAction(R.id.action_to_add_replace_exercise_fragment) != null) {
            navController.navigate(directions)
        }
    }
}
