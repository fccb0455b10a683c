/*
 * Chooses the first diet screen to show. It reads an optional diet day from the activity's
 * navigation arguments and sets up the layout holding the nav host. It then moves the nav graph
 * from its blank start destination to one of three screens, or to the diet screen with no
 * arguments when no day was passed.
 */
package com.zalnerix.diet.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.proyecto.elcomplex.tgcustom.R
import databinding.ActivityDietBinding
import app.diet.args.DietActivityArgs
import ui.base.FontScaleAppCompatActivity

class DietActivity : FontScaleAppCompatActivity() {
    private val viewModel: DietActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDietBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHostFragment.navController

        // The flags are checked in order: requestLOPD wins even when generateDiet is also true,
        // and generateDiet is then forwarded as an argument to that screen.
        viewModel.dietDay?.let { dietDay ->
            if (dietDay.requestLOPD) {
                val bundle = bundleOf("generateDiet" to dietDay.generateDiet)
                // Navigating only from the blank destination means a recreated activity, whose
                // restored controller already sits on another screen, does not push that screen a
                // second time.
                if (navController.currentDestination?.id == R.id.blankFragment){
                    navController.navigate(R.id.action_to_diet_lopd_fragment, bundle)
                }
            } else if (dietDay.generateDiet) {
                if (navController.currentDestination?.id == R.id.blankFragment){
                    navController.navigate(R.id.action_to_generate_diet)
                }
            } else {
                val bundle = bundleOf("dietDay" to dietDay)
                if (navController.currentDestination?.id == R.id.blankFragment){
                    navController.navigate(R.id.action_to_dietFragment, bundle)
                }
            }
        } ?: kotlin.run {
            if (navController.currentDestination?.id == R.id.blankFragment){
                navController.navigate(R.id.action_to_dietFragment)
            }
        }

    }
}
