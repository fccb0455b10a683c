package induction.form

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.questionnaires.viewmodel.activateButtonFinishFilter
import app.settings.repository.CheckPropertyPermissionRepository
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.FormOption
import com.zalnerix.common.entities.api.FormPage
import com.zalnerix.common.entities.api.FormQuestion
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember
import testing.waitFor

/**
 * The induction form (J10) against the backend stand-in: load it, answer, have the validation
 * receiver check the required questions on the answer broadcast, send. The form's screen
 * (InductionFormFragment) waits for part P02's dispatchers (README).
 */
@RunWith(RobolectricTestRunner::class)
class InductionFormTest {

    private val backend = BackendStandIn()
    private var idMember = 0
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        backend.questionnaires.setInductionForm(
            Form(
                1, "Induction", listOf(
                    FormPage(
                        "Your goals", "Tell us what you want", listOf(
                            FormQuestion(11, "Main goal", required = true, options = listOf(FormOption(111, "Lose weight"), FormOption(112, "Gain muscle"))),
                            FormQuestion(12, "Anything else?", options = listOf(FormOption(121, "No"))),
                        )
                    )
                )
            )
        )
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun viewModel() = GlobalContext.get().let {
        InductionFormViewModel(it.get(), it.get(), CheckPropertyPermissionRepository(it.get(), it.get(), it.get()), it.get(), it.get())
    }

    private fun <T> LiveData<T>.await(): T? {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            value?.let { return it }
            Thread.sleep(20)
        }
        return value
    }

    /** What an answer click does (ResponseClickListener): the answer on the question, then the broadcast. */
    private fun answer(question: FormMapper.Question, idOption: Int) {
        question.result = arrayListOf(FormMapper.FormResponse(idOption = idOption))
        context.sendBroadcast(Intent(activateButtonFinishFilter.getAction(0)))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun answeredFormIsSent() {
        val viewModel = viewModel()
        context.registerReceiver(viewModel.assistantReceiver, activateButtonFinishFilter, Context.RECEIVER_NOT_EXPORTED)

        viewModel.loadFormData()
        val form = viewModel.formLiveData.await()!!
        assertEquals("Your goals", form.pages.single().namePage)
        answer(form.pages[0].questions[0], 112)
        assertEquals(true, viewModel.formValidLiveData.value)
        viewModel.sendInductionForm()

        assertEquals(true, viewModel.formSentLiveData.await())
        assertEquals(listOf(FormMapper.FormResponse(11, 112)), backend.questionnaires.answers[idMember])
    }

    @Test
    fun requiredQuestionLeftEmptyIsRefused() {
        val viewModel = viewModel()
        context.registerReceiver(viewModel.assistantReceiver, activateButtonFinishFilter, Context.RECEIVER_NOT_EXPORTED)
        viewModel.loadFormData()
        val form = viewModel.formLiveData.await()!!

        // only the optional question answered: the form is not valid
        answer(form.pages[0].questions[1], 121)
        assertFalse(viewModel.formValidLiveData.value!!)
    }

    @Test
    fun aFormThatCannotBeLoadedGivesNull() {
        // the session has expired: the service answers 401
        GlobalContext.get().get<app.prefs.LoginPreferences>().saveAccessToken("expired")
        val viewModel = viewModel()
        viewModel.formLiveData.value = form()

        viewModel.loadFormData()
        waitFor { viewModel.formLiveData.value == null }

        assertNull(viewModel.formLiveData.value)
        assertTrue(viewModel.formValidLiveData.value == null)
    }

    private fun form() = FormMapper.CompleteForm(emptyList())
}
