package planning

import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The plannings service's historical sessions (planning_manager; HistoricalSessionsApiFactory
 * builds it): the series the member did of one exercise. Each call takes a full URL.
 */
interface HistoricalApi {
    /** The exercise's history, month by month. */
    @GET
    fun fetchHistoricalSessions(@Url url: String): Deferred<HistoricalSessionsList>
}
