/*
 * Declares the poll requests as Retrofit calls that return Deferred results; each takes its whole
 * address through @Url, so the caller supplies the URL.
 */
package polls

import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.ParamsChangeWantPolls
import com.zalnerix.common.entities.api.polls.PollData
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The notifications service's polls, as app.data.polls.PollsRepository calls them (full URL per call).
 */
interface PollsApi {

    @GET
    fun searchPollActive(@Url url: String): Deferred<PollData>

    @POST
    fun answerPoll(@Url url: String, @Body params: ParamsAnswerPoll): Deferred<Unit>

    /**
     * Skipping sends only the URL, with no body.
     */
    @POST
    fun skipPoll(@Url url: String): Deferred<Unit>

    /**
     * The member's choice travels in ParamsChangeWantPolls as a PUT body.
     */
    @PUT
    fun changeWantPolls(@Url url: String, @Body params: ParamsChangeWantPolls): Deferred<Unit>
}
