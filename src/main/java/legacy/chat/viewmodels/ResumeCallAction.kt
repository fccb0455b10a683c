/*
 * Awaits fetchActiveConversations in a child coroutine within its own scope, throwing
 * NullPointerException if that returns true.
 */
package legacy.chat.viewmodels

import app.inbox.InboxCategory
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun LegacyMyChatViewModel.resumeCallAction(callStateFilter: InboxCategory?): Unit = coroutineScope {
    val conversationsActive = async { fetchActiveConversations() }
    if (conversationsActive.await()) {
        throw NullPointerException()
    }
}
