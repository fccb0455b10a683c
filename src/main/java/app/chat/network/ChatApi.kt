/*
 * Declares Retrofit endpoints for chat: reading a conversation, getting chat authorization,
 * listing professional categories and active conversations, and creating a chat through a POST
 * with a body. Every method takes the full request URL through @Url rather than a path template,
 * and returns a Deferred for the caller to await. Only getChatAuth wraps its result in Response,
 * which exposes the HTTP status and headers; the others give the parsed body directly.
 */
package app.chat.network

import com.zalnerix.common.entities.api.chat.ProfessionalCategoryDto
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.conversation.ConversationDto
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDto
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDtoItem
import com.zalnerix.common.entities.api.chat.conversationactive.CreateNewChat
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ChatApi {

    @GET
    fun getConversation(
        @Url url: String
    ): Deferred<ConversationDto>

    @GET
    fun getChatAuth(
        @Url url: String
    ): Deferred<Response<ChatAuth>>

    @POST
    fun createNewChat(
        @Url url: String,
        @Body createNewChat: CreateNewChat
    ): Deferred<ConversationActiveDtoItem>

    @GET
    fun getActiveConversationItem(
        @Url url: String
    ): Deferred<ConversationActiveDtoItem>

    @GET
    fun getProfessionalCategories(
        @Url url: String
    ): Deferred<List<ProfessionalCategoryDto>>

    @GET
    fun getActiveConversations(
        @Url url: String
    ): Deferred<ConversationActiveDto>
}
