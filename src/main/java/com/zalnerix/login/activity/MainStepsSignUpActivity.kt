/*
 * Hosts the step-by-step sign-up flow. It reads its launch arguments, inflates the layout with the
 * sign-up nav host, and moves that host from its blank start step to the gender step. The
 * registration data and center token are passed along.
 */
package com.zalnerix.login.activity

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import ui.base.FontScaleAppCompatActivity
import com.proyecto.elcomplex.tgcustom.R
import register.StepsSignUpDirections
import app.signup.args.MainStepsSignUpActivityArgs

internal class MainStepsSignUpActivity : FontScaleAppCompatActivity() {

    /**
     * Despite its name, this holds the activity's navigation arguments, parsed from the intent
     * extras.
     */
    private val viewModel by navArgs<MainStepsSignUpActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_main_steps_sign_up, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(rootView as CoordinatorLayout)
        findNavController(R.id.fragment_nav_host_sign_up).run {
            val directions = StepsSignUpDirections.actionStepsBlankFragmentToStepsGender(
                viewModel.registerData,
                viewModel.centerToken,
            )
            // Navigates only if the current destination defines this action. Otherwise the call is
            // skipped instead of throwing.
            currentDestination?.getAction(R.id.action_steps_blank_fragment_to_steps_gender)?.run {
                navigate(directions)
            }
        }
    }
}
