package induction.form

import app.result.Result
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/**
 * Sends the answers of the questionnaire on screen (the send button of QuestionnaireFragment);
 * sentLiveData tells whether they went.
 */
class SubmitQuestionnaireCoroutine(
    private val viewModel: QuestionnaireFormViewModel,
    private val idQuestionnaire: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    // ClickAction 21 launches it on the view model's scope
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val answers = FormMapper.getResultInductionForm(viewModel.currentForm.pages)
        val result = withContext(Dispatchers.IO) {
            viewModel.questionnaireRepository.sendQuestionnaire(idQuestionnaire, answers)
        }
        viewModel.sentLiveData.value = result is Result.Success
    }
}
