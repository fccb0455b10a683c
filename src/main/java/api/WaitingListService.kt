/*
 * Declares Retrofit calls that add or update a waiting-list entry by POSTing
 * AddOrUpdateWaitingListParams and that remove an entry by DELETE. Both return the full Response,
 * so the caller can check the status.
 */
package api

import com.zalnerix.common.entities.api.booking.AddOrUpdateWaitingListParams
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Url

interface WaitingListService {
    @POST
    fun postWaitingList(
        @Url url: String,
        @Body addOrUpdateWaitingListParams: AddOrUpdateWaitingListParams
    ): Deferred<Response<Unit>>

    @DELETE
    fun deleteWaitingList(@Url url: String): Deferred<Response<Unit>>
}
