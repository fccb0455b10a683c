/*
 * Hosts a navigation graph and picks its first screen from the launch arguments: a booking action
 * opens the booking detail, otherwise the onboarding task list goes to the assistant list screen.
 * onCreate sets navController, which onBackPressed then reads, and every navigate call first
 * checks that the current destination declares the action. Back on the assistant list closes the
 * activity when the config asks for the home screen, going home first.
 */
package com.zalnerix.bravevan.ui.activities

import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.induction.databinding.ActivityBraveVanBinding
import app.induction2.ActionToBookingDetail
import com.proyecto.elcomplex.tgcustom.R
import bravevan.args.BraveVanActivityArgs
import ui.base.FontScaleAppCompatActivity
import utils.recordException

class BraveVanActivity : FontScaleAppCompatActivity() {
    private val args: BraveVanActivityArgs by navArgs()
    /**
     * Set in onCreate before any navigation; onBackPressed relies on it being initialised.
     */
    lateinit var navController: NavHostController

    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.induction_assistant_list_fragment &&
            args.inductionConfigData.openHomeActivity
        ) {
            val bundle = Bundle()
            // Only navigate when the current destination declares the action
            if (navController.currentDestination?.getAction(R.id.action_to_nav_to_home) != null) {
                navController.navigate(R.id.action_to_nav_to_home, bundle)
            }
            // Finishes even when the home action is missing, so back on the list always leaves
            // this activity in this case.
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBraveVanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        navController = navHostFragment.navController as NavHostController
        try {
            // A non-null bookingAction wins and the task list is not forwarded at all; the run
            // branch handles only a null bookingAction.
            args.inductionConfigData.bookingAction?.let {
                val directions = ActionToBookingDetail(it)
                if (navController.currentDestination?.getAction(R.id.action_to_booking_detail) != null) {
                    navController.navigate(directions)
                }
            } ?: run {
                // May be null; the bundle then holds a null array and the list screen asks the
                // view model for tasks itself.
                val tasks =
                    args.inductionConfigData.onBookingActionList?.toTypedArray()
                if (navController.currentDestination?.getAction(R.id.action_to_induction_assistant_list) != null) {
                    val bundle = Bundle()
                    // The key matches the onBoardingTaskList argument the list fragment reads,
                    // e.g. two tasks arrive there as a two-element array.
                    bundle.putParcelableArray("onBoardingTaskList", tasks)
                    navController.navigate(R.id.action_to_induction_assistant_list, bundle)
                }
            }
        } catch (e: IllegalStateException) {
            // The navigation arguments could not be read from the intent
            recordException(
                e, mapOf(
                    INTENT_EXTRAS_IS_NULL to "${intent.extras == null}",
                    INTENT_ACTION to "${intent.action}"
                )
            )
            finish()
        }
    }

    companion object {
        /**
         * Keys of the diagnostic map sent with recordException when the arguments fail to load.
         */
        private const val INTENT_EXTRAS_IS_NULL = "intent_extras_is_null"
        private const val INTENT_ACTION = "intent_action"
    }
}
