/*
 * Sends the member's data-protection consent to the repository on the IO dispatcher and reports
 * the outcome through lopdRequired. acceptLOPD launches AcceptLopdSuspendFunction in the view
 * model's scope, and that object's invoke does the work.
 */
package app.diet.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DietLOPDViewModel.acceptLOPD() {
    viewModelScope.launch(block = AcceptLopdSuspendFunction(this))
}

/** The consent request as the dispatchers launch it (ClickDispatcher 10). */
class AcceptLopdSuspendFunction @JvmOverloads constructor(
    private val viewModel: DietLOPDViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val result = withContext(Dispatchers.IO) { viewModel.dietRepository.acceptLopd() }
        // Only a Success posts true; any other result posts false.
        viewModel.lopdRequired.value = result is Result.Success
    }
}
