package app.chat.repository

import android.content.Context
import app.chat.network.ChatApi
import app.extensions.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.chat.auth.ChatAuth

/**
 * The member's chat access token: asked for once and kept in [authToken] until the chat drops it
 * (an auth error or an expiring token), then asked for again.
 */
class ChatAuthRepository(
    private val context: Context,
    private val chatApi: ChatApi
) {
    @Volatile
    var authToken: String? = null

    suspend fun getChatAuth(): Result<ChatAuth> {
        authToken?.let { return Result.Success(ChatAuth(it)) }
        return try {
            val url = context.getBaseUrl(R.string.url_base_members) + context.getString(R.string.endpoint_chat_auth)
            val response = chatApi.getChatAuth(url).await()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                authToken = body.accessToken
                Result.Success(body)
            } else {
                Result.Failure(value = response.code())
            }
        } catch (error: Exception) {
            Result.Failure(exception = error)
        }
    }
}
