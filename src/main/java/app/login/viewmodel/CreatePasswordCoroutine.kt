package app.login.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The new password's sending as the view model and the dispatchers (DispatchingClickListener 14) launch it. */
class CreatePasswordCoroutine(
    private val viewModel: CreateNewPasswordViewModel,
    private val newPassword: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runCreateNewPassword(newPassword)
}
