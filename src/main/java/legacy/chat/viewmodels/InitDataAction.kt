package legacy.chat.viewmodels

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Both fetches start concurrently; an exception from either cancels the other and propagates out
 * of the scope.
 */
internal suspend fun LegacyMyChatViewModel.initDataAction(): Unit = coroutineScope {
    val conversationsActive = async { fetchActiveConversations() }
    val professionalCategories = async { fetchProfessionalCategories() }
    // The categories are only awaited when the conversations did not succeed
    if (!conversationsActive.await()) {
        professionalCategories.await()
    }
    // Reached only if no fetch threw, and then always ends in a NullPointerException.
    throw NullPointerException()
}
