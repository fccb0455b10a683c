/*
 * Declares a Retrofit GET that fetches FavoriteActivities from a URL the caller builds.
 */
package api

import com.zalnerix.common.entities.api.booking.FavoriteActivities
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface FavoriteActivitiesService {
    @GET
    fun getFavoriteActivities(@Url url: String): Deferred<FavoriteActivities>
}
