package induction.form

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.questionnaires.viewmodel.activateButtonFinishFilter
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.FormOption
import com.zalnerix.common.entities.api.FormPage
import com.zalnerix.common.entities.api.FormQuestion
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember
import viewmodel.SelectQuestionnairesViewModel

/**
 * The member's questionnaires (J10) against the backend stand-in, through the view models App's
 * Koin gives the screens: the list, one questionnaire answered and sent, the required questions
 * checked. The screens (QuestionnairesActivity's fragments) wait for part P02's dispatchers.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireFormTest {

    private val backend = BackendStandIn()
    private var idMember = 0
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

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

    private fun <T> LiveData<T>.await(): T? {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            value?.let { return it }
            Thread.sleep(20)
        }
        return value
    }

    private fun listed(): SelectQuestionnairesViewModel = GlobalContext.get().get<SelectQuestionnairesViewModel>().also { it.loadQuestionnairesData() }

    @Test
    fun questionnaireIsAnsweredAndSent() {
        val item = listed().questionnairesLiveData.await()!!.single()
        assertEquals("Wellbeing", item.name)
        assertNull(item.completedOn)
        val viewModel = GlobalContext.get().get<QuestionnaireFormViewModel>()
        context.registerReceiver(viewModel.validationReceiver, activateButtonFinishFilter, Context.RECEIVER_NOT_EXPORTED)

        viewModel.loadQuestionnaireData(item.completedOn != null, item.idQuestionnaire)
        val form = viewModel.formLiveData.await()!!
        // an answer click: the answer on the question, then the broadcast the receiver checks
        form.pages[0].questions[0].result = arrayListOf(FormMapper.FormResponse(idOption = 312))
        context.sendBroadcast(Intent(activateButtonFinishFilter.getAction(0)))
        assertEquals(true, viewModel.validationLiveData.await())
        runBlocking { SubmitQuestionnaireCoroutine(viewModel, item.idQuestionnaire)() }

        assertEquals(true, viewModel.sentLiveData.value)
        assertEquals(listOf(FormMapper.FormResponse(31, 312)), backend.questionnaires.questionnaireAnswers[idMember to 3])
        assertNotNull(listed().questionnairesLiveData.await()!!.single().completedOn)
    }

    @Test
    fun requiredQuestionLeftEmptyIsRefused() {
        val viewModel = GlobalContext.get().get<QuestionnaireFormViewModel>()
        viewModel.loadQuestionnaireData(false, 3)
        viewModel.formLiveData.await()!!

        viewModel.dispatchValidation()
        assertFalse(viewModel.validationLiveData.value!!)
    }
}
