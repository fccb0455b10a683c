/*
 * Hosts a navigation graph and moves straight to the type-register screen, passing on the
 * timestamp it was launched with. The timestamp goes into a plain Bundle rather than a typed
 * action, so the destination has to read the same key. Navigation happens only if the current
 * destination declares the action.
 */
package com.zalnerix.training.calendar.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.calendar.args.RegisterLogsInCalendarActivityArgs
import ui.base.FontScaleAppCompatActivity
import com.proyecto.elcomplex.tgcustom.R
import com.proyecto.elcomplex.tgcustom.databinding.ActivityRegisterLogsInCalendarBinding

class RegisterLogsInCalendarActivity : FontScaleAppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val navArgs by navArgs<RegisterLogsInCalendarActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityRegisterLogsInCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHostFragment.navController
        val safeArgs = navArgs

        if (navController.currentDestination?.getAction(R.id.action_to_type_register_fragment) != null) {
            val bundle = Bundle()
            // The key "timeInMillis" is the only contract with the destination, so renaming it on
            // either side loses the value.
            bundle.putLong("timeInMillis", safeArgs.timeInMillis)
            navController.navigate(R.id.action_to_type_register_fragment, bundle)
        }

    }
}
