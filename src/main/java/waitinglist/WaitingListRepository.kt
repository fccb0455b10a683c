/*
 * Adds the member to a booking waiting list, or removes them from it, over the network. Each call
 * builds its URL from the booking base URL and an endpoint string resource, awaits the service
 * call and maps the outcome into Result. The add path also parses a JSON error body into its first
 * ErrorData, while the cancel path returns no error details. WaitingListTrigger turns the two
 * waiting-list options into the numeric code sent with an add.
 */
package waitinglist

import android.content.Context

import api.WaitingListService

import app.result.Result
import app.network.getBaseUrl

import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.booking.AddOrUpdateWaitingListParams

import retrofit2.HttpException

class WaitingListRepository(
    private val context: Context,
    private val waitingListApi: WaitingListService
) {

    suspend fun addToWaitingList(trigger: WaitingListTrigger, entityId: Int): Result<Any?> {
        try {
            val url = "${getBaseUrl(context, R.string.url_base_booking)}" +
                    context.getString(R.string.endpoint_add_to_waiting_list)
            val addToWaitingListParams = AddOrUpdateWaitingListParams(
                entityId = entityId,
                trigger = trigger.code
            )
            val response = waitingListApi.postWaitingList(
                url = url,
                addOrUpdateWaitingListParams = addToWaitingListParams
            ).await()
            when (response.isSuccessful) {
                true -> return Result.Success(Unit)
                false -> {
                    // For a non-success response, the first entry of the parsed error list becomes
                    // the failure data. If parsing throws, the general catch below returns a
                    // failure without data.
                    val errorData: ErrorData? =
                        response.errorBody()?.let {
                            Gson().fromJson(it.string(), ErrorArray::class.java).errors[0]
                        }
                    return Result.Failure(errorData, Throwable())
                }
            }
        } catch (ex: HttpException) {
            // An HttpException with a readable error body yields its first error, and a body that
            // fails to parse gives a failure with no data.
            val errorData = ex.response()?.errorBody()
            if (errorData != null) {
                return try {
                    val errorArray: ErrorArray =
                        Gson().fromJson(errorData.string(), ErrorArray::class.java)
                    Result.Failure(errorArray.errors[0], ex)
                } catch (myEx: Exception) {
                    Result.Failure(null, ex)
                }
            }
            return Result.Failure(null, ex)
        } catch (ex: Exception) {
            return Result.Failure(null, ex)
        }
    }

    suspend fun cancelToWaitingList(entityId: Int): Result<Unit> {
        return try {
            // The entity id is formatted into the endpoint string resource.
            val url = "${getBaseUrl(context, R.string.url_base_booking)}" +
                    context.getString(R.string.endpoint_cancel_to_waiting_list, entityId)
            val response = waitingListApi.deleteWaitingList(
                url = url
            ).await()
            // Any unsuccessful status becomes a failure with no error data and a blank Throwable.
            when (response.isSuccessful) {
                true -> Result.Success(Unit)
                else -> Result.Failure(null, Throwable())
            }
        } catch (ex: Exception) {
            Result.Failure(null, ex)
        }
    }

    enum class WaitingListTrigger(val code: Int) {
        AUTOMATIC(0),
        NOTIFICATION(1);

        /**
         * For example, notification true with automaticBooking true gives AUTOMATIC (code 0). Only
         * notification true with automaticBooking false gives NOTIFICATION (code 1).
         */
        companion object {
            /**
             * The trigger the waiting-list options give: a notification when one is offered and automatic
             * booking was not chosen, otherwise automatic booking.
             */
            operator fun invoke(notification: Boolean, automaticBooking: Boolean) =
                if (notification && !automaticBooking) NOTIFICATION else AUTOMATIC
        }
    }
}
