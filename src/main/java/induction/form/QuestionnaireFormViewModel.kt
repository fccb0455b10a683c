package induction.form

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import questionnaire.QuestionnaireRepository

class QuestionnaireFormViewModel(
    private val questionnaireRepository: QuestionnaireRepository,
    private val settingsRepository: SettingsRepository
): ViewModel() {

    lateinit var currentForm: FormMapper.CompleteForm

    /**
     * Starts at zero, the first page; nothing here bounds it against the page count.
     */
    var currentPageIndex = 0

    /**
     * Unlike the induction form, this event is non-null, so failures need another signal.
     */
    val formLiveData = SingleLiveEvent<FormMapper.CompleteForm>()
    val validationLiveData = SingleLiveEvent<Boolean>()
    val sentLiveData = SingleLiveEvent<Boolean>()

    /**
     * Lazy single instance, so unregistering removes the same receiver that was registered.
     */
    val validationReceiver: QuestionnaireValidationReceiver by lazy {
        QuestionnaireValidationReceiver(this)
    }
}
