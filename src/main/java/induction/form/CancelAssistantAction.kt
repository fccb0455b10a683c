/*
 * Turns the assistant off by calling checkAssistantConfig with permission false on the IO
 * dispatcher, then sets formSentLiveData to false; it runs either as a plain suspend call or as a
 * suspend lambda whose scope it ignores.
 */
package induction.form

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class CancelAssistantAction(
    private val viewModel: InductionFormViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    // ClickAction 20 launches it on the view model's scope
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.checkPropertyPermissionRepository.checkAssistantConfig(
                permission = false
            )
        }
        // Written only after the IO call returns, back on the caller's dispatcher, where LiveData
        // writes belong.
        viewModel.formSentLiveData.value = false
    }

}
