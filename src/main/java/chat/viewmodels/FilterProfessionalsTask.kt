/*
 * Filters allProfessionals by a case-insensitive name match and publishes the result with the full
 * allConversations list as a UiState with loading and error flags off.
 */
package chat.viewmodels

import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyChatViewModel.filterProfessionals(query: String) {
    val professionals = ArrayList<ProfessionalCategory>(allProfessionals)
    withContext(Dispatchers.IO) {
        val list: ArrayList<ProfessionalCategory> = if (query.isNotEmpty()) {
            ArrayList(professionals.filter { it.name.contains(query, true) })
        } else {
            ArrayList(professionals)
        }
        // First holds the unfiltered conversations and second the filtered categories, the order
        // UiState's constructor expects.
        allConversations to list
    }.let {
        uiState.value = MyChatViewModel.UiState(false, it.first, it.second)
    }
}
