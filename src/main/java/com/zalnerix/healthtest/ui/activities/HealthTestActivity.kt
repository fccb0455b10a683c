/*
 * Hosts a navigation graph and, on creation, opens one health-test screen chosen by the test type
 * in its navigation arguments, handing it a title string. onCreate wires things in a fixed order:
 * it inflates the binding, takes the nav host's controller, observes the view model's isLoaded to
 * show or hide the info snack, navigates to the test, reports the type to the view model and
 * registers a sign-off receiver. Each navTo method logs an analytics event, resolves the title
 * through getTestName and navigates only when the current destination offers the matching action.
 * onDestroy undoes the observer and the receiver, and the snack's click handlers hide the snack,
 * open an info dialog or toggle the explanation.
 */
package com.zalnerix.healthtest.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.healthtest.args.HealthTestActivityArgs
import ui.base.FontScaleAppCompatActivity
import app.ui.binding.ListBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import app.databinding.SnackHealthTestBindingBase
import app.dialogs.InfoDialogFragment
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.healthtest.ProfileCustomizationViewModel

/**
 * Activity that opens the health test chosen in its arguments
 */
class HealthTestActivity : FontScaleAppCompatActivity() {

    /**
     * Koin supplies this view model. Its isLoaded value drives the snack's visibility, and
     * onCreate passes it the test type through setMapSnackIsWatched.
     */
    val viewModel: ProfileCustomizationViewModel by viewModel()

    /**
     * View Binding
     */
    lateinit var binding: ListBinding

    /**
     * Arguments of the activity
     */
    val configViewModel by navArgs<HealthTestActivityArgs>()

    /** The same arguments, as the info snack's dispatcher reads them (callbacks2 CallbackDispatcher 11). */
    val args: HealthTestActivityArgs get() = configViewModel

    /**
     * Set only in onCreate. Any navTo method called before that throws, because the property is
     * lateinit.
     */
    private lateinit var navController: NavController

    /**
     * The steps depend on their order. The binding and content view must exist before the nav host
     * is looked up, and the controller must be set before startTestFragment navigates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast is non-nullable, so it throws if the layout has no fragment with this id or
        // that fragment is not a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).navController
        // snackInfoObserver is declared below this method, but property initializers run during
        // construction, so it is already set here. The observer follows this activity's lifecycle.
        viewModel.isLoaded.observe(this, snackInfoObserver)
        startTestFragment()
        // Runs after navigation has started, and even when startTestFragment has just called
        // finish for an unmapped type.
        viewModel.setMapSnackIsWatched(configViewModel.healthTestArguments.typeHealthTest)
        val filter = IntentFilter("com.Zaltalin.TgApp.SIGN_OFF")
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the receiver. The action
        // string must equal the one checked in onReceive.
        ContextCompat.registerReceiver(this, signOffReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Shows or hides the info snackbar of the test
     */
    private val snackInfoObserver = Observer<Boolean> { isVisible ->
        (binding.listView as SnackHealthTestBindingBase).root.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Show Test Details
     */
    private fun startTestFragment() {
        // Each supported type maps to one navTo method. For example, BLOOD_PRESSURE leads to
        // navToBloodPressure. Any other type closes the activity without opening a screen.
        when (configViewModel.healthTestArguments.typeHealthTest) {
            ProfileTabCustomizationType.WEIGING_HISTORY -> navToWeigingHistory()
            ProfileTabCustomizationType.PAR_Q -> navToParqTest()
            ProfileTabCustomizationType.FOLLOW_UP -> navToTracingTest()
            ProfileTabCustomizationType.NUTRITION_ANALYSIS -> navToNutritionalAnalysis()
            ProfileTabCustomizationType.MICROFIT_BATTERY -> navToMicrofit()
            ProfileTabCustomizationType.MEASUREMENTS -> navToMeasurements()
            ProfileTabCustomizationType.ROCKPORT_TEST -> navToRockport()
            ProfileTabCustomizationType.COOPER_TEST -> navToCooper()
            ProfileTabCustomizationType.FLEXIBILITY_TEST -> navToFlexibility()
            ProfileTabCustomizationType.VO2_MAX_TEST -> navToVo()
            ProfileTabCustomizationType.ONE_RM_TEST -> navToStrength()
            ProfileTabCustomizationType.BLOOD_PRESSURE -> navToBloodPressure()
            else -> finish()
        }
    }

    /**
     * Navigate to Fragment of Blood Pressure
     */
    private fun navToBloodPressure() {
        // Every navTo method logs its own event name with no parameters, before it attempts
        // navigation.
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_BoodPressure", null)
        val title = getTestName()
        // navigate throws IllegalArgumentException if the current destination has no such action.
        // The check skips navigation silently instead, for example when a test screen is already
        // shown.
        if (navController.currentDestination?.getAction(R.id.nav_to_blood_pressure_test) != null) {
            navController.navigate(R.id.nav_to_blood_pressure_test, Bundle().apply {
                // The destination receives the title under the "title" key. All navTo methods use
                // this same key.
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of Vo2
     */
    private fun navToVo() {
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_TestVO2", null)
        val title = getTestName()
        // Same guard as the other navTo methods: no action on the current destination means no
        // navigation and no error.
        if (navController.currentDestination?.getAction(R.id.nav_to_vO2_test) != null) {
            navController.navigate(R.id.nav_to_vO2_test, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of Flexibility
     */
    private fun navToFlexibility() {
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_Flexibility", null)
        val title = getTestName()
        if (navController.currentDestination?.getAction(R.id.nav_to_flexibility_test) != null) {
            navController.navigate(R.id.nav_to_flexibility_test, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of Cooper
     */
    private fun navToCooper() {
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_CooperTest", null)
        val title = getTestName()
        // The title comes from getTestName, so a name passed in the arguments overrides the
        // localized Cooper title.
        if (navController.currentDestination?.getAction(R.id.nav_to_cooper_test) != null) {
            navController.navigate(R.id.nav_to_cooper_test, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of Rockport
     */
    private fun navToRockport() {
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_RockPort", null)
        val title = getTestName()
        if (navController.currentDestination?.getAction(R.id.nav_to_rockport_test) != null) {
            navController.navigate(R.id.nav_to_rockport_test, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of Strength
     */
    private fun navToStrength() {
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_Strength", null)
        val title = getTestName()
        // ONE_RM_TEST is routed here, and its fallback title is the strength title string.
        if (navController.currentDestination?.getAction(R.id.nav_to_strength_test) != null) {
            navController.navigate(R.id.nav_to_strength_test, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of Measurements
     */
    private fun navToMeasurements() {
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_measurement", null)
        val title = getTestName()
        if (navController.currentDestination?.getAction(R.id.nav_to_measurements_test) != null) {
            navController.navigate(R.id.nav_to_measurements_test, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of Microfit
     */
    private fun navToMicrofit() {
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_Microfit", null)
        val title = getTestName()
        if (navController.currentDestination?.getAction(R.id.nav_to_microfit_test) != null) {
            navController.navigate(R.id.nav_to_microfit_test, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of tracing Test
     */
    private fun navToTracingTest() {
        // Events are logged even when the guard below skips navigation, so one event can fire
        // without a screen change.
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthSreen_Monitoring", null)
        val title = getTestName()
        if (navController.currentDestination?.getAction(R.id.nav_to_tracing_test) != null) {
            navController.navigate(R.id.nav_to_tracing_test, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of Weging History
     */
    private fun navToWeigingHistory() {
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_AnalisisCorpora", null)
        val title = getTestName()
        // Chosen for WEIGING_HISTORY. Its fallback title is txt_weiging_history_title.
        if (navController.currentDestination?.getAction(R.id.nav_to_weiging_history) != null) {
            navController.navigate(R.id.nav_to_weiging_history, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of PARQ
     */
    private fun navToParqTest() {
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_Parq", null)
        val title = getTestName()
        if (navController.currentDestination?.getAction(R.id.nav_to_parq_test) != null) {
            navController.navigate(R.id.nav_to_parq_test, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Navigate to Fragment of Nutritional Analysis
     */
    private fun navToNutritionalAnalysis() {
        FirebaseAnalytics.getInstance(this)
            .logEvent("Evnt_Btn_HealthScreen_NutritionAnalysis", null)
        val title = getTestName()
        if (navController.currentDestination?.getAction(R.id.nav_to_nutritional_analysis_test) != null) {
            navController.navigate(R.id.nav_to_nutritional_analysis_test, Bundle().apply {
                putString("title", title)
            })
        }
    }

    /**
     * Get test name or translation
     */
    private fun getTestName(): String {
        // A non-null nameTest from the arguments always wins. Only when it is null is a localized
        // title chosen by type. For example, a null nameTest with COOPER_TEST yields the
        // txt_cooper_title string. Unlisted types get an empty string, but startTestFragment
        // finishes for those types before any navTo method runs.
        return configViewModel.healthTestArguments.nameTest?: when (configViewModel.healthTestArguments.typeHealthTest) {
            ProfileTabCustomizationType.MICROFIT_BATTERY -> getString(R.string.txt_microfit_title)
            ProfileTabCustomizationType.PAR_Q -> getString(R.string.txt_parq_test_title)
            ProfileTabCustomizationType.FOLLOW_UP -> getString(R.string.txt_tracing_test_title)
            ProfileTabCustomizationType.NUTRITION_ANALYSIS -> getString(R.string.txt_nutritional_analysis_title)
            ProfileTabCustomizationType.WEIGING_HISTORY -> getString(R.string.txt_weiging_history_title)
            ProfileTabCustomizationType.MEASUREMENTS -> getString(R.string.txt_measurements_title)
            ProfileTabCustomizationType.ROCKPORT_TEST -> getString(R.string.txt_rockport_title)
            ProfileTabCustomizationType.COOPER_TEST -> getString(R.string.txt_cooper_title)
            ProfileTabCustomizationType.FLEXIBILITY_TEST -> getString(R.string.txt_flexibility_title)
            ProfileTabCustomizationType.VO2_MAX_TEST -> getString(R.string.txt_vO2_title)
            ProfileTabCustomizationType.ONE_RM_TEST -> getString(R.string.txt_strength_title)
            ProfileTabCustomizationType.BLOOD_PRESSURE -> getString(R.string.txt_blood_pressure_title)
            else -> ""
        }
    }

    override fun onDestroy() {
        // Removes the same observer instance that onCreate added.
        viewModel.isLoaded.removeObserver(snackInfoObserver)
        // Pairs with the single registration in onCreate. Each created instance registers once and
        // unregisters once.
        unregisterReceiver(signOffReceiver)
        super.onDestroy()
    }

    /**
     * Receiver that closes this activity on sign off
     */
    private val signOffReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent or a different action matches no branch and is ignored.
            when (intent?.action) {
                "com.Zaltalin.TgApp.SIGN_OFF" -> {
                    // Only this activity closes. Other activities are left to their own handling.
                    finish()
                }
            }
        }
    }

    /**
     * The saved state is cleared after saving
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards the fragment and navigation state that super just saved.
        // After recreation, onCreate therefore starts from the graph's start destination and
        // navigates to the test again.
        outState.clear()
    }

    /**
     * Starts the slide-down animation and sets GONE at once, without waiting for the animation to
     * end. isLoaded is left unchanged, so a later true from it shows the snack again.
     */
    fun hideSnackbar() {
        // Uses the same cast of listView as snackInfoObserver, so the two must agree on the
        // snack's binding type.
        with((binding.listView as SnackHealthTestBindingBase).root) {
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.anim_bottom_down
                )
            )
            visibility = View.GONE
        }
    }

    /** The info snack's start button: hides the snack; the test is open behind it. */
    fun onClickStartHealthTest(view: View) {
        // The View parameter is unused. It is there so the method fits the click-handler signature
        // the snack's views call.
        hideSnackbar()
    }

    /** The info snack's info button: the test's title and explanation, as the snack shows them, in a dialog. */
    fun onClickInfoMessage(view: View) {
        // Title and message are read from the snack's TextViews at click time, so the dialog
        // repeats whatever text the snack currently shows.
        val snackbarBinding = binding.snackbarHealthTest
        val dialog = InfoDialogFragment()
        dialog.model = InfoDataModel(
            title = snackbarBinding.tvIntroduceTitle.text.toString(),
            message = snackbarBinding.tvIntroduceSubtitle.text.toString(),
            textButton = getString(R.string.txt_ok)
        )
        // The tag lets the fragment manager find this dialog by name.
        dialog.show(supportFragmentManager, "INFO_HEALTH_TEST_DIALOG")
    }

    /** The info snack's intensity info: shows or hides the test's explanation under the snack's title. */
    fun showExplanation(view: View) {
        with(binding.snackbarHealthTest.tvIntroduceSubtitle) {
            // Only VISIBLE counts as shown. A subtitle that is GONE or INVISIBLE becomes VISIBLE,
            // and a VISIBLE one becomes GONE.
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
