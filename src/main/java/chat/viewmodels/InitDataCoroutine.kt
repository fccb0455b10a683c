/*
 * Loads active conversations and professional categories concurrently on the given scope, then
 * publishes one UiState. It is an error state only when both lists come back empty; otherwise it
 * carries copies of both lists.
 */
package chat.viewmodels

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun MyChatViewModel.initData(scope: CoroutineScope) {
    val activeDef = scope.async { this@initData.getConversationsActive() }
    val categoriesDef = scope.async {
        val result = chatRepository.getProfessionalCategories()
        allProfessionals.clear()
        if (result is Result.Success) allProfessionals.addAll(result.data)
        allProfessionals.isNotEmpty()
    }
    // Both are awaited before the state is published, so the categories are loaded when it shows.
    val hasConversations = activeDef.await()
    val hasCategories = categoriesDef.await()
    // A failure or empty result on one side alone still shows the other list.
    if (!hasConversations && !hasCategories) {
        uiState.value = MyChatViewModel.UiState(hasError = true)
        return
    }
    uiState.value = MyChatViewModel.UiState(
        conversations = allConversations.toMutableList(),
        categories = allProfessionals.toMutableList()
    )
}
