package app.chat.repository

import android.content.Context
import app.chat.network.VideoCallApi
import app.extensions.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.chat.RoomActive

/**
 * The member's video calls with the gym's API: the call waiting for the member, accepting it (the
 * room's video token) and ending it. Missing from the sources; the one class the callers' packages
 * (app.repository, chat.repositories, videocall, this one in KoinModules) name, written from their
 * calls.
 */
class VideoCallRepository(
    private val context: Context,
    private val videoCallApi: VideoCallApi
) {
    private fun url(endpoint: String) = context.getBaseUrl(R.string.url_base_members) + endpoint

    /** The call waiting for the member; a failure when there is none. */
    suspend fun getRoomActive(): Result<RoomActive> = try {
        val response = videoCallApi.getRoomActive(url(context.getString(R.string.endpoint_videocall_active))).await()
        val body = response.body()
        if (response.isSuccessful && body != null) Result.Success(body.toRoomActive()) else Result.Failure(value = response.code())
    } catch (error: Exception) {
        Result.Failure(exception = error)
    }

    /** Starts the room [videoCallId] and answers its video token. */
    suspend fun acceptVideoCall(videoCallId: String): Result<String> = try {
        val started = videoCallApi.startRoom(url(context.getString(R.string.endpoint_videocall_start, videoCallId))).await()
        val token = if (started.isSuccessful) {
            videoCallApi.getChatAuth(url(context.getString(R.string.endpoint_videocall_token, videoCallId))).await()
        } else {
            null
        }
        token?.body()?.takeIf { token.isSuccessful }?.let { Result.Success(it.accessToken) }
            ?: Result.Failure(value = token?.code() ?: started.code())
    } catch (error: Exception) {
        Result.Failure(exception = error)
    }

    /** Ends the waiting call [callId]. */
    suspend fun cancelRoomActive(callId: String): Result<Unit> = try {
        val response = videoCallApi.cancelRoomActive(url(context.getString(R.string.endpoint_videocall, callId))).await()
        if (response.isSuccessful) Result.Success(Unit) else Result.Failure(value = response.code())
    } catch (error: Exception) {
        Result.Failure(exception = error)
    }
}
