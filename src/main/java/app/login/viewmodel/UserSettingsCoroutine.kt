package app.login.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The chosen account's settings fetched, as the view model and the dispatchers (ViewClickListener 11) launch it. */
class UserSettingsCoroutine(
    private val viewModel: AccountSelectorViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runGetUserSettings()
}
