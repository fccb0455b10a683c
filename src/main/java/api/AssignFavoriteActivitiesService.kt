/*
 * Declares a Retrofit POST to a caller-supplied URL that returns the favourite-activity assignment
 * data.
 */
package api

import com.zalnerix.common.entities.api.booking.AssignFavoriteActivitiesData
import kotlinx.coroutines.Deferred
import retrofit2.http.POST
import retrofit2.http.Url

interface AssignFavoriteActivitiesService {
    @POST
    fun assignFavoriteActivities(@Url url: String): Deferred<AssignFavoriteActivitiesData>
}
