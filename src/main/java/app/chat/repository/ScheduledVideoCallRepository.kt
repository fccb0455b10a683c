package app.chat.repository

import android.content.Context
import app.chat.network.ScheduledVideoCallApi
import app.extensions.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.chat.bookingvideocall.GetScheduledVideoCallDataAccess
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto

/**
 * The member's scheduled video calls on the booking manager: the access (room token and room id)
 * to one. Missing from the sources; the one class the callers' two packages (app.repository in
 * ScheduledVideoCallViewModel, this one in KoinModules) name, written from their calls.
 */
class ScheduledVideoCallRepository(
    private val context: Context,
    private val scheduledVideoCallApi: ScheduledVideoCallApi
) {
    /** The access to the scheduled call of the centre [centerId] for the member [userIdentifier]. */
    suspend fun getVideoCallServiceDataAccess(
        centerId: Int,
        centerIdentifier: String,
        userIdentifier: Int
    ): Result<ScheduledVideoCallDataAccessDto> = try {
        val url = context.getBaseUrl(R.string.url_base_booking) + context.getString(R.string.endpoint_scheduled_videocall_access)
        Result.Success(
            scheduledVideoCallApi.getScheduledVideoCallData(
                url, GetScheduledVideoCallDataAccess(centerId, centerIdentifier, userIdentifier)
            ).await()
        )
    } catch (error: Exception) {
        Result.Failure(exception = error)
    }
}
