package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import questionnaire.QuestionnaireRepository

/**
 * The member's questionnaire list (SelectQuestionnairesFragment): null when it could not be loaded.
 */
class SelectQuestionnairesViewModel(
    private val questionnaireRepository: QuestionnaireRepository,
    /** The centre's colours for the list (its fragment and observer read them). */
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    val questionnairesLiveData = SingleLiveEvent<List<StateQuestionnaireItem>?>()

    /** Loads the member's questionnaires into questionnairesLiveData. */
    fun loadQuestionnairesData() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { questionnaireRepository.getQuestionnaires() }
            questionnairesLiveData.value = (result as? Result.Success)?.data
        }
    }
}
