/*
 * Fetches the induction questionnaire off the main thread, then stores it as currentForm and
 * publishes it, or publishes null on failure.
 */
package induction.form

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadInductionFormAction(
    private val viewModel: InductionFormViewModel,
) {
    suspend operator fun invoke() {
        val form = withContext(Dispatchers.IO) {
            viewModel.inductionQuestionnaireRepository.getInductionQuestionnaire()
        }

        when (form) {
            is Result.Failure -> {
                // currentForm keeps its previous state here; null tells observers the load failed.
                viewModel.formLiveData.value = null
            }

            is Result.Success -> {
                // Set before publishing, so an observer reacting to formLiveData can already read
                // currentForm.
                viewModel.currentForm = form.data
                viewModel.formLiveData.value = form.data
            }
        }
    }

}
