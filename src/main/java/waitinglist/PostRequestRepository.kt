/*
 * Posts the member's request for access to a class and turns the HTTP response into a Result: a
 * success status gives Success(Unit), any other status a Failure with the server's errors, and a
 * thrown exception a Failure with none.
 */
package waitinglist

import android.content.Context
import api.PostRequestService
import app.network.getBaseUrl
import app.repository.LoginRepository
import app.result.Result
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ErrorArray

/**
 * A booked class's access checked (ValidateAccessAction): the member's access to the class
 * [getAccess]; a refusal carries the server's errors (ErrorArray) the action reads.
 */
class PostRequestRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val postRequestService: PostRequestService
) {

    suspend fun getAccess(scheduleId: Int): Result<Unit> = try {
        val response = postRequestService.postRequest(
            getBaseUrl(context, R.string.url_base_booking) +
                context.getString(R.string.endpoint_schedule_access, loginRepository.getMemberId(), scheduleId)
        ).await()
        // The error body is parsed as ErrorArray JSON; a missing or unparsable body leaves the
        // errors null.
        if (response.isSuccessful) Result.Success(Unit)
        else Result.Failure(
            response.errorBody()?.let { runCatching { Gson().fromJson(it.string(), ErrorArray::class.java) }.getOrNull() },
            Throwable()
        )
    } catch (ex: Exception) {
        Result.Failure(null, ex)
    }
}
