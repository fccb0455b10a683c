package com.zalnerix.questionnaires.ui.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.FormOption
import com.zalnerix.common.entities.api.FormPage
import com.zalnerix.common.entities.api.FormQuestion
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.home.HomeActivity
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import testing.signInMember
import testing.waitFor

/**
 * Home's questionnaires action opens QuestionnairesActivity on its list; a row opens the
 * questionnaire, answered page by page (Next, then Save: ClickAction 21 sends it). Save stays off
 * while a required question is empty (FragmentObserver 28, QuestionnairePageChangeListener).
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnairesActivityTest {

    private val backend = BackendStandIn().start()
    /**
     * Set from signInMember; paired with questionnaire id 3 it is the key of the stored answers.
     */
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend)
        // Page Sleep holds optional question 31 with options 311 and 312, and page Mood holds
        // required question 32 with options 321 and 322. These ids are what the sent responses
        // must contain.
        backend.questionnaires.addQuestionnaire(
            3, "Wellbeing", "How do you feel?", Form(
                3, "Wellbeing", listOf(
                    FormPage("Sleep", null, listOf(FormQuestion(31, "Hours of sleep", options = listOf(FormOption(311, "< 6"), FormOption(312, "6-8"))))),
                    FormPage("Mood", null, listOf(FormQuestion(32, "Your mood", required = true, options = listOf(FormOption(321, "Good"), FormOption(322, "Low")))))
                )
            )
        )
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun openQuestionnaire(): Pair<QuestionnairesActivity, QuestionnaireFragment> {
        lateinit var started: Intent
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.QuestionnairesEvent)
                // The questionnaires intent Home started, kept for building the activity after
                // Home's scenario closes.
                started = shadowOf(home).nextStartedActivity
            }
        }
        // Built from the captured intent, so the activity receives whatever Home put in it;
        // setup() takes it to resumed.
        val activity = Robolectric.buildActivity(QuestionnairesActivity::class.java, started).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        lateinit var list: RecyclerView
        // The block is run again by waitFor. Each pass finds the first RecyclerView under the nav
        // host, lays it out so rows get bound, and is true once at least one row exists.
        waitFor {
            list = findList(host.requireView())!!
            layout(list)
            list.childCount > 0
        }
        // Clicks the title's parent when that parent is not the list and has a click listener.
        // Otherwise it clicks the whole row, found by walking up to the list's direct child.
        findByText(list, "Wellbeing").let { (it.parent as? View)?.takeIf { p -> p != list && p.hasOnClickListeners() } ?: rowOf(list, it) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row click must navigate the nav host to the questionnaire destination.
        assertEquals(R.id.questionnaire_fragment, host.navController.currentDestination?.id)
        // The nav host's primary navigation fragment is the current destination's fragment; the
        // cast fails the test if it is some other type.
        val fragment = host.childFragmentManager.primaryNavigationFragment as QuestionnaireFragment
        waitFor { fragment.viewModel.formLiveData.value != null && fragment.binding.contentBinding.viewPager.adapter != null }
        return activity to fragment
    }

    /**
     * The view must sit inside the list. Otherwise the walk reaches a parent that is not a View
     * and the cast throws.
     */
    private fun rowOf(list: RecyclerView, view: View): View {
        var v = view
        while (v.parent != list) v = v.parent as View
        return v
    }

    /**
     * Depth first in child order, checking the view itself before its children; null when no
     * RecyclerView is found.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    private fun layout(view: View) {
        // Both specs EXACTLY, so the view takes exactly 480 by 2000 whatever its layout params ask
        // for.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 2000)
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. runCatching swallows
     * the NoSuchElementException of a subtree with no match, and the return inside it leaves this
     * call with the found view.
     */
    private fun findByText(view: View, text: String): View {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i ->
            runCatching { return findByText(view.getChildAt(i), text) }
        }
        throw NoSuchElementException(text)
    }

    /** Lays the pager out and clicks the answer [text] on its current page. */
    private fun answer(fragment: QuestionnaireFragment, text: String) {
        val pager = fragment.binding.contentBinding.viewPager
        // Laid out from the fragment's root, so the pager and its current page get sizes and
        // children before the search.
        layout(fragment.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        findByText(pager, text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun next(fragment: QuestionnaireFragment) {
        layout(fragment.requireView())
        fragment.binding.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the last page's send may already have closed the questionnaire
        fragment.view?.let { layout(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aQuestionnaireIsAnsweredPageByPageAndSent() {
        val (_, fragment) = openQuestionnaire()
        answer(fragment, "6-8")
        next(fragment)
        // Index 1 is the Mood page, reached because question 31 is optional.
        assertEquals(1, fragment.binding.contentBinding.viewPager.currentItem)
        answer(fragment, "Good")
        // Answering the required question 32 turns the button on.
        assertTrue(fragment.binding.nextButton.isEnabled)

        next(fragment)
        waitFor { backend.questionnaires.questionnaireAnswers[idMember to 3] != null }
        // Expected in page order: 312 ("6-8") for question 31, then 321 ("Good") for question 32.
        assertEquals(listOf(FormMapper.FormResponse(31, 312), FormMapper.FormResponse(32, 321)), backend.questionnaires.questionnaireAnswers[idMember to 3])
    }

    @Test
    fun saveStaysOffWhileARequiredQuestionIsEmpty() {
        val (_, fragment) = openQuestionnaire()
        answer(fragment, "6-8")
        next(fragment)
        assertEquals(1, fragment.binding.contentBinding.viewPager.currentItem)

        // Question 32 is still unanswered on the Mood page.
        assertFalse(fragment.binding.nextButton.isEnabled)
        // performClick calls the click listener even on a disabled view, so this also checks that
        // the handler itself sends nothing.
        fragment.binding.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(backend.questionnaires.questionnaireAnswers[idMember to 3])
    }

    @Test
    fun aMultipleChoiceAnswerIsKeptAndSent() {
        // Registered again under id 3 after setUp's. The test expects this one-page form, whose
        // only question 33 is required and allows several answers, to be the one that opens.
        backend.questionnaires.addQuestionnaire(
            3, "Wellbeing", null, Form(3, "Wellbeing", listOf(FormPage("Goals", null, listOf(
                FormQuestion(33, "Your goals", required = true, multiple = true, options = listOf(FormOption(331, "Strength"), FormOption(332, "Stamina")))
            ))))
        )
        val (_, fragment) = openQuestionnaire()
        answer(fragment, "Stamina")
        assertTrue(fragment.binding.nextButton.isEnabled)

        // With a single page, this next is the last page's send.
        next(fragment)
        waitFor { backend.questionnaires.questionnaireAnswers[idMember to 3] != null }
        // Only "Stamina", option 332, was chosen, so it is the one response for question 33.
        assertEquals(listOf(FormMapper.FormResponse(33, 332)), backend.questionnaires.questionnaireAnswers[idMember to 3])
    }
}
