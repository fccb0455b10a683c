/*
 * Sends the answers of the view model's current induction form and reports success as a Boolean.
 */
package induction.form

import app.result.Result
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendInductionFormAction(
    private val viewModel: InductionFormViewModel,
) {
    suspend operator fun invoke() {
        // Throws if no form has loaded yet, since currentForm is lateinit.
        val form = viewModel.currentForm
        // Built from the pages on the calling thread; only the repository call moves to IO.
        val resultInductionForm =
            FormMapper.getResultInductionForm(form.pages)
        val formSent = withContext(Dispatchers.IO) {
            viewModel.inductionQuestionnaireRepository.setInductionQuestionnaire(
                resultInductionForm
            )
        }
        viewModel.formSentLiveData.value = formSent is Result.Success
    }
}
