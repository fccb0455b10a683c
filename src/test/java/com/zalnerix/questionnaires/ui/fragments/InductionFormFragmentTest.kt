package com.zalnerix.questionnaires.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.FormOption
import com.zalnerix.common.entities.api.FormPage
import com.zalnerix.common.entities.api.FormQuestion
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TermsData
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.zalnerix.questionnaires.ui.activities.InductionFormActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import testing.launchMainActivity
import testing.waitFor

/**
 * A member whose onboarding is active and unanswered logs in and gets the induction form
 * (LoginFragment's SelectorScreen.INDUCTION opens InductionFormActivity on it); its button stays off until the required question
 * is answered, then sends the form (ViewClickDispatcher 18's dialog, InductionFormListener).
 */
@RunWith(RobolectricTestRunner::class)
class InductionFormFragmentTest {

    private lateinit var backend: BackendStandIn
    /**
     * Kept so tearDown can close the launched activity; stays null when the test fails before the
     * launch.
     */
    private var controller: ActivityController<MainActivity>? = null
    private var idMember = 0

    @Before
    fun setUp() {
        // The !! fails setup at once if Robolectric gives no ConnectivityManager.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        // Marks the active network as having INTERNET, so code reading its capabilities finds a
        // connection before logging in.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        backend = BackendStandIn().start()
        idMember = backend.addMember(
            "member@gym.example", "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")),
            SettingsData(terms = TermsData(isAcceptedLOPD = true), isActiveOnBoarding = true)
        )
        // Option 112 is "Gain muscle", the answer the test expects to be sent.
        backend.questionnaires.setInductionForm(
            Form(1, "Induction", listOf(FormPage("Your goals", null, listOf(
                FormQuestion(11, "Main goal", required = true, options = listOf(FormOption(111, "Lose weight"), FormOption(112, "Gain muscle")))
            ))))
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        // Wrapped in runCatching, so a failure while closing cannot hide the test's own result.
        runCatching { controller?.close() }
    }

    /**
     * First TextView, depth first, whose whole text equals text; subtrees without a match throw,
     * and runCatching swallows that and goes on to the next child.
     */
    private fun findByText(view: View, text: String): View {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i ->
            runCatching { return findByText(view.getChildAt(i), text) }
        }
        throw NoSuchElementException(text)
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 2000)
        // Idling after the layout lets work the layout posted run before the caller looks at the
        // views.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theInductionFormIsAnsweredAndSent() {
        val activity = launchMainActivity().also { controller = it }.get()
        activity.findViewById<TextInputEditText>(R.id.et_login_username)!!.setText("member@gym.example")
        activity.findViewById<TextInputEditText>(R.id.et_login_password)!!.setText("member-password")
        activity.findViewById<View>(R.id.login_button)!!.performClick()
        var started: android.content.Intent? = null
        waitFor {
            // Drains every intent MainActivity started until one targets InductionFormActivity.
            // Starts of other activities are consumed, and an empty queue ends the sequence with
            // null, so waitFor tries again.
            started = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == InductionFormActivity::class.java.name }
            started != null
        }
        assertEquals(InductionFormActivity::class.java.name, started?.component?.className)
        // Built from the captured intent, so the form activity gets what the login flow put in it.
        val form = Robolectric.buildActivity(InductionFormActivity::class.java, started).setup().get()
        val host = form.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        // The induction form must be the nav graph's current destination.
        assertEquals(R.id.inductionFragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as InductionFormFragment
        waitFor { fragment.binding.viewPager.adapter != null }
        // Gives the pager's page its views, so the options can be found by text.
        layout(fragment.requireView())

        // the required question unanswered: the button is off
        assertFalse(fragment.binding.actionButton.isEnabled)
        // The required question answered with "Gain muscle".
        findByText(fragment.binding.viewPager, "Gain muscle").performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.binding.actionButton.isEnabled)

        fragment.binding.actionButton.performClick()
        ShadowLooper.idleMainLooper()
        // The send asks for confirmation in a dialog; single() requires exactly one DialogFragment
        // among the fragment manager's fragments.
        val dialog = fragment.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // The yes text comes from the app's resources, so the button is matched with the text it
        // shows.
        findByText(dialog.requireView(), form.getString(R.string.btn_txt_yes)).performClick()
        waitFor { backend.questionnaires.answers[idMember] != null }
        // One response: question 11 answered with option 112.
        assertEquals(listOf(FormMapper.FormResponse(11, 112)), backend.questionnaires.answers[idMember])
    }
}
