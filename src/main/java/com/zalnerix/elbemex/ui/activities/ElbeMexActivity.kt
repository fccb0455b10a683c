package com.zalnerix.elbemex.ui.activities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ui.base.FontScaleAppCompatActivity
import timetable.booking.ElbeMexActivityArgs
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.elbemex.databinding.ActivityElbeMexBinding
import java.io.Serializable

class ElbeMexActivity : FontScaleAppCompatActivity() {

    /**
     * The activity's navigation args, read from the intent extras on first access.
     */
    private val args: NavArgsLazy<ElbeMexActivityArgs> =
        NavArgsLazy(ElbeMexActivityArgs::class) {
            intent?.let {
                // Both a missing intent and missing extras fail fast with distinct messages.
                it.extras ?: throw IllegalStateException("Activity $this has null extras in $it")
            } ?: throw IllegalStateException("Activity $this has a null Intent")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityElbeMexBinding = ActivityElbeMexBinding
            .inflate(
                /* inflater = */ layoutInflater
            )

        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment

        val navController: NavController = navHostFragment.navController

        // Reading the args here throws before any navigation if the extras are absent.
        val navArgs = args.value

        // Only navigate when the current destination offers the action
        val currentDestination = navController.currentDestination
        // On recreation the graph may already sit on another destination without this action; then
        // no navigation happens.
        if (currentDestination != null) {
            val navigateToBookingResArgument =
                currentDestination
                    .getAction(R.id.action_to_mainElbeMex)

            if (navigateToBookingResArgument != null) {
                // Navigate to the Reservation Calendar
                val bundle = Bundle().apply {
                    // The bundle type depends on how ElbeMexAction is declared; if it is
                    // neither Parcelable nor Serializable the bundle is left empty.
                    if (Parcelable::class.java.isAssignableFrom(ElbeMexAction::class.java)) {
                        putParcelable(
                            "elbeMexAction",
                            navArgs.elbeMexAction as Parcelable?
                        )
                    } else if (Serializable::class.java.isAssignableFrom(ElbeMexAction::class.java)) {
                        putSerializable(
                            "elbeMexAction",
                            navArgs.elbeMexAction as Serializable?
                        )
                    }
                }
                // Passing the action under "elbeMexAction" lets the destination read it
                // as its argument.
                navController.navigate(R.id.action_to_mainElbeMex, bundle)
            }
        }
    }
}
