package app.chat.repository

import android.content.Context
import app.chat.network.ChatApi
import app.extensions.getBaseUrl
import app.repository.LoginRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

/**
 * The chat data of the member's centre that is not a conversation: the staff categories the member
 * can start a chat with.
 */
class ChatRepository(
    private val context: Context,
    private val chatApi: ChatApi,
    private val loginRepository: LoginRepository
) {
    suspend fun getProfessionalCategories(): Result<List<ProfessionalCategory>> = try {
        val url = context.getBaseUrl(R.string.url_base_members) +
            context.getString(R.string.endpoint_chat_professional_categories)
        Result.Success(chatApi.getProfessionalCategories(url).await().map { it.toProfessionalCategory() })
    } catch (error: Exception) {
        Result.Failure(exception = error)
    }
}
