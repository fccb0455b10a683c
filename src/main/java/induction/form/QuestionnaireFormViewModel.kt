package induction.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import questionnaire.QuestionnaireRepository

class QuestionnaireFormViewModel(
    val questionnaireRepository: QuestionnaireRepository,
    val settingsRepository: SettingsRepository
): ViewModel() {

    lateinit var currentForm: FormMapper.CompleteForm

    /**
     * Starts at zero, the first page; nothing here bounds it against the page count.
     */
    var currentPageIndex = 0

    /**
     * Null signals a failed load (the screen then shows an error), like the induction form.
     */
    val formLiveData = SingleLiveEvent<FormMapper.CompleteForm?>()

    /** The kind of form on screen, as its pager takes it (a member's questionnaire). */
    val formType = FORM_QUESTIONNAIRE

    /** Whether the questionnaire on screen was already answered (its completedOn is set). */
    var isTogglesEnabled = false
    val validationLiveData = SingleLiveEvent<Boolean>()
    val sentLiveData = SingleLiveEvent<Boolean>()

    /**
     * Lazy single instance, so unregistering removes the same receiver that was registered.
     */
    val validationReceiver: QuestionnaireValidationReceiver by lazy {
        QuestionnaireValidationReceiver(this)
    }

    /** Loads the questionnaire [idQuestionnaire] into formLiveData (null on a failure). */
    fun loadQuestionnaireData(isTogglesEnabled: Boolean, idQuestionnaire: Int) {
        this.isTogglesEnabled = isTogglesEnabled
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { questionnaireRepository.getQuestionnaire(idQuestionnaire) }
            if (result is Result.Success) currentForm = result.data
            formLiveData.value = (result as? Result.Success)?.data
        }
    }

    /** Checks the required questions of the form on screen (the OK button); validationLiveData gets the outcome. */
    fun dispatchValidation() {
        validationLiveData.value = FormMapper.checkQuestionsForm(currentForm)
    }

    companion object {
        /** A member's questionnaire (the induction form is InductionFormViewModel's). */
        const val FORM_QUESTIONNAIRE = 0
    }
}
