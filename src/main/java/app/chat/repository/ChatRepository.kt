package app.chat.repository

import android.content.Context
import app.chat.network.ChatApi
import app.extensions.getBaseUrl
import app.repository.LoginRepository
import androidx.paging.PagedList
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.prefs.SettingsPreferences
import app.result.Result
import chat.viewmodels.MessageItem
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.chat.toMessage
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import kotlinx.coroutines.Dispatchers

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

    /**
     * The last [limit] messages of the conversation [chatId] before the message [messageIndex] (the
     * newest when null), oldest first, as the first page of the conversation's pages: the older ones
     * load as the list is scrolled up.
     */
    suspend fun getLastMessages(chatId: String, limit: Int?, messageIndex: String?): Result<PagedList<MessageItem>> = try {
        val source = MessagesSource(chatId, limit ?: PAGE_SIZE)
        Result.Success(
            PagedList.Builder(source, source.page(messageIndex), limit ?: PAGE_SIZE)
                .setNotifyDispatcher(Dispatchers.Main)
                .setFetchDispatcher(Dispatchers.IO)
                .build()
        )
    } catch (error: Exception) {
        Result.Failure(exception = error)
    }

    /** The pages of a conversation's messages, each keyed by the index of the message it ends before. */
    private inner class MessagesSource(private val chatId: String, private val limit: Int) : PagingSource<String, MessageItem>() {

        suspend fun page(messageIndex: String?): LoadResult.Page<String, MessageItem> {
            val url = context.getBaseUrl(R.string.url_base_members) +
                context.getString(R.string.endpoint_chat_conversation_messages, chatId, limit) +
                (messageIndex?.let { context.getString(R.string.endpoint_chat_conversation_messages_before, it) } ?: "")
            val messages = chatApi.getConversation(url).await().messages
            val currentUser = SettingsPreferences(context).currentUser()
            return LoadResult.Page(
                data = messages.map { MessageItem(it.toMessage(), it.author == currentUser) },
                // a full page may have older messages before it
                prevKey = messages.firstOrNull()?.takeIf { messages.size >= limit }?.index?.toString(),
                nextKey = null
            )
        }

        override suspend fun load(params: LoadParams<String>): LoadResult<String, MessageItem> = try {
            page(params.key)
        } catch (error: Exception) {
            LoadResult.Error(error)
        }

        override fun getRefreshKey(state: PagingState<String, MessageItem>): String? = null
    }

    companion object {
        /** The messages of a page of the conversation. */
        const val PAGE_SIZE = 30
    }
}
