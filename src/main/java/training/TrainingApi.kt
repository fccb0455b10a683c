package training

import com.zalnerix.common.entities.api.training.sessions.SessionResume
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The workout service's training plan (TrainingApiFactory builds it on the shared Retrofit). Each
 * call takes a full URL.
 */
interface TrainingApi {
    /** The member's assigned routine and its sessions. */
    @GET
    fun fetchSessionsResume(@Url url: String): Deferred<SessionResume>
}
