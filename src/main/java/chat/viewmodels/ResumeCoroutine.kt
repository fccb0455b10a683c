/*
 * Refreshes only the active conversations and republishes the state with the cached categories.
 * When none remain, or the fetch fails, the previous state stays unchanged.
 */
package chat.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun MyChatViewModel.resume(scope: CoroutineScope) {
    val activeDef = scope.async { this@resume.getConversationsActive() }
    if (activeDef.await()) {
        uiState.value = MyChatViewModel.UiState(
            conversations = allConversations.toMutableList(),
            categories = allProfessionals.toMutableList()
        )
    }
}
