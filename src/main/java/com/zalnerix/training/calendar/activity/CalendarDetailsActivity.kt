/*
 * Hosts a navigation graph and, on creation, forwards its launch arguments to one detail screen.
 * It reads its typed arguments, inflates its layout and takes the NavController from the
 * fragmentNavHost container. It then picks a branch by logType: type 1 sends the session and both
 * image URLs to session details, and any other type wraps the exercise for the register-logs
 * screen. It navigates only when the needed argument is non-null and the current destination
 * declares the matching action; otherwise the host stays where it is.
 */
package com.zalnerix.training.calendar.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.calendar.args.CalendarDetailsActivityArgs
import ui.base.FontScaleAppCompatActivity
import com.proyecto.elcomplex.tgcustom.R
import com.proyecto.elcomplex.tgcustom.databinding.ActivityCalendarDetailsBinding
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import app.training.navigation.ActionToRegisterLogsInCalendarDetailsFragment
import app.training.navigation.NavToCalendarSessionDetails

class CalendarDetailsActivity : FontScaleAppCompatActivity() {

    /**
     * Parsed lazily from the intent extras on first access in onCreate.
     */
    private val navArgs by navArgs<CalendarDetailsActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityCalendarDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHostFragment.navController

        // Log type 1 opens a session, any other type a single exercise
        if (navArgs.logType == 1) {
            navArgs.session?.let { session ->
                val action = NavToCalendarSessionDetails(
                    session,
                    navArgs.urlImage,
                    navArgs.urlImageBackground
                )

                // navigate throws IllegalArgumentException when the current destination lacks the
                // action, so the check skips navigation instead, for example when a restored back
                // stack already sits elsewhere.
                if (navController.currentDestination?.getAction(R.id.nav_to_calendar_session_details) != null) {
                    navController.navigate(action)
                }
            }
        } else {
            // A null exercise skips navigation. subFilterId is copied from the exercise's
            // idTypeWorkout, and isEdition is set to true for the register screen.
            navArgs.exercise?.let { exercise ->
                val data = RegisterInCalendarDetailsData(
                    subFilterId = exercise.idTypeWorkout,
                    exercise = exercise,
                    isEdition = true
                )
                val action = ActionToRegisterLogsInCalendarDetailsFragment(data)

                if (navController.currentDestination?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null) {
                    navController.navigate(action)
                }
            }
        }

    }
}
