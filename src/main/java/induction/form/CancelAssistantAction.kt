package induction.form

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelAssistantAction(
    private val viewModel: InductionFormViewModel,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.checkPropertyPermissionRepository.checkAssistantConfig(
                permission = false
            )
        }
        // Assigning value needs the main thread; after withContext returns, execution is back on
        // the caller's dispatcher.
        viewModel.formSentLiveData.value = false
    }

}
