/*
 * Holds the induction form screen's state and the repositories that its actions reach through it.
 * The load, send, cancel and onboarding-task actions each take this view model, run repository
 * calls off the main thread and publish results in its LiveData fields. currentForm is shared: the
 * load action sets it, and sending and validation read it, so a form must load before either.
 */
package induction.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.prefs.BraveVanPreferences
import app.repository.SettingsRepository
import app.repository.bravevan.BraveVanRepository
import app.settings.repository.CheckPropertyPermissionRepository
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.launch
import questionnaire.InductionQuestionnaireRepository

class InductionFormViewModel(
    val settingsRepository: SettingsRepository,
    val braveVanPreferences: BraveVanPreferences,
    val checkPropertyPermissionRepository: CheckPropertyPermissionRepository,
    val inductionQuestionnaireRepository: InductionQuestionnaireRepository,
    val braveVanRepository: BraveVanRepository,
) : ViewModel() {

    /**
     * Set only by a successful load; reading it before then throws.
     */
    lateinit var currentForm: FormMapper.CompleteForm

    val formLiveData = SingleLiveEvent<FormMapper.CompleteForm?>()
    val formValidLiveData = MutableLiveData<Boolean>()
    val formSentLiveData = SingleLiveEvent<Boolean>()
    val onBoardingTasksLiveData = SingleLiveEvent<OnBoardingTaskList?>()

    /**
     * Lazy, so every access returns the same receiver instance, created on first use.
     */
    val assistantReceiver: AssistantFormValidationReceiver by lazy {
        AssistantFormValidationReceiver(this)
    }


    /** Loads the induction form (LoadInductionFormAction): formLiveData gets it, or null on a failure. */
    fun loadFormData() {
        viewModelScope.launch { LoadInductionFormAction(this@InductionFormViewModel)() }
    }

    /** Sends the answers of currentForm (SendInductionFormAction); formSentLiveData tells whether they went. */
    fun sendInductionForm() {
        viewModelScope.launch { SendInductionFormAction(this@InductionFormViewModel)() }
    }
}
