/*
 * Declares Retrofit endpoints for video call rooms: getting chat authorization, starting a room,
 * reading the active room and cancelling it, each taking its full URL through @Url. Every method
 * returns Deferred<Response<...>>, so callers can check the status code; starting and cancelling
 * carry no body.
 */
package app.chat.network

import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface VideoCallApi {

    @GET
    fun getChatAuth(
        @Url url: String
    ): Deferred<Response<ChatAuth>>

    @POST
    fun startRoom(
        @Url url: String
    ): Deferred<Response<Unit>>

    @GET
    fun getRoomActive(
        @Url url: String
    ): Deferred<Response<RoomActiveDto>>

    /**
     * Ends the waiting call (VideoCallRepository.cancelRoomActive: declined, or accepted and
     * joined); only the status matters.
     */
    @DELETE
    fun cancelRoomActive(
        @Url url: String
    ): Deferred<Response<Unit>>
}
