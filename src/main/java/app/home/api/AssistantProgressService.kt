/*
 * Retrofit GET of assistant progress from a full URL given by the caller, returned as a Deferred
 * to await.
 */
package app.home.api

import com.zalnerix.common.entities.api.home.AssistantProgressData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface AssistantProgressService {

    @GET
    fun fetchAssistantProgress(@Url url: String):
            Deferred<AssistantProgressData>

}
