/*
 * Checks InductionFormViewModel against BackendStandIn when the form request fails. setUp signs in
 * a member and gives the backend an induction form. The test then spoils the session token, builds
 * the view model by hand from Koin's definitions, and waits for loadFormData to clear the form it
 * was given.
 */
package induction.form

import app.settings.repository.CheckPropertyPermissionRepository
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.FormOption
import com.zalnerix.common.entities.api.FormPage
import com.zalnerix.common.entities.api.FormQuestion
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.signInMember
import testing.waitFor

/**
 * The induction form against the backend stand-in: a form that cannot be loaded. Answering
 * and sending it through its screen: com.zalnerix.questionnaires.ui.fragments.InductionFormFragmentTest.
 */
@RunWith(RobolectricTestRunner::class)
class InductionFormTest {

    private val backend = BackendStandIn()
    /**
     * Holds the id that signInMember returns; it is set anew before each test.
     */
    private var idMember = 0

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        // One page with two questions; only the first is required, and it has two options.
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
        // Each argument comes from Koin by type, except the permission repository, which is built
        // here from three more Koin lookups.
        InductionFormViewModel(it.get(), it.get(), CheckPropertyPermissionRepository(it.get(), it.get(), it.get()), it.get(), it.get())
    }

    @Test
    fun aFormThatCannotBeLoadedGivesNull() {
        // the session has expired: the service answers 401
        GlobalContext.get().get<app.prefs.LoginPreferences>().saveAccessToken("expired")
        val viewModel = viewModel()
        // A non-null empty form is set first, so the wait below can only pass once loadFormData
        // has cleared it.
        viewModel.formLiveData.value = form()

        viewModel.loadFormData()
        waitFor { viewModel.formLiveData.value == null }

        assertNull(viewModel.formLiveData.value)
        // The form's validity value is expected to be null as well.
        assertTrue(viewModel.formValidLiveData.value == null)
    }

    private fun form() = FormMapper.CompleteForm(emptyList())
}
