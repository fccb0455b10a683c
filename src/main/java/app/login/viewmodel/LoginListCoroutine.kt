package app.login.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The login as the view model and the dispatchers (ClickDispatcher 16) launch it: the member's accounts for user and password. */
class LoginListCoroutine(
    private val viewModel: LoginViewModelImpl,
    private val password: String,
    private val username: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runLoginList(username, password)
}
