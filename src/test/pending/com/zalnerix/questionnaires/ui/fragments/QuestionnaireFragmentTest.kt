package com.zalnerix.questionnaires.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.FormOption
import com.zalnerix.common.entities.api.FormPage
import com.zalnerix.common.entities.api.FormQuestion
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * J10, pending (p05n): moves to src/test/java when the questionnaire fragments come in with P02's dispatchers and
 * activity_questionnaires hosts res/xml/questionnaires_graph.xml. The member's questionnaires listed, one opened from
 * its row, its one required question answered and the answers saved through the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireFragmentTest {

    private val backend = BackendStandIn()
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        backend.questionnaires.addQuestionnaire(
            3, "Wellbeing", "How do you feel?", Form(
                3, "Wellbeing", listOf(
                    FormPage("Sleep", null, listOf(FormQuestion(31, "Hours of sleep", required = true, options = listOf(FormOption(311, "< 6"), FormOption(312, "6-8")))))
                )
            )
        )
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** Idles the main looper while the requests run, until [done] or about 5 s. */
    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(activity: QuestionnairesActivity): Fragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun questionnaireIsOpenedAnsweredAndSaved() {
        val activity = Robolectric.buildActivity(QuestionnairesActivity::class.java).setup().get()
        waitFor { views(activity.window.decorView).any { it is TextView && it.text == "Wellbeing" } }
        views(activity.window.decorView).first { it is TextView && it.text == "Wellbeing" }.let { row ->
            generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        waitFor { (shown(activity) as? QuestionnaireFragment)?.binding?.nextButton?.isShown == true }
        val fragment = shown(activity) as QuestionnaireFragment

        views(fragment.requireView()).first { it is RadioButton && it.text == "6-8" }.performClick()
        waitFor { fragment.binding.nextButton.isEnabled }
        fragment.binding.nextButton.performClick()
        waitFor { backend.questionnaires.questionnaireAnswers[idMember to 3] != null }

        val sent = backend.questionnaires.questionnaireAnswers[idMember to 3]!!
        assertEquals(listOf(312), sent.map { it.idOption })
        // sent: the questionnaire goes back to the list (callbacks2/CallbackDispatcher 22)
        waitFor { shown(activity) is SelectQuestionnairesFragment }
        assertTrue(shown(activity) is SelectQuestionnairesFragment)
    }
}
