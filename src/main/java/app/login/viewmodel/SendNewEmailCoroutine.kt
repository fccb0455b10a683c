package app.login.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The verification email sent again, as VerifyViewModel and the dispatchers (ViewClickListener 17) launch it. */
class SendNewEmailCoroutine(
    private val viewModel: VerifyViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runSendNewEmail()
}
