/*
 * Retrofit GET of diary activity from a full URL given by the caller, returned as a Deferred to
 * await.
 */
package app.home.api

import com.zalnerix.common.entities.api.home.DiaryActivityData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface DiaryActivityService {

    @GET
    fun fetchDiaryActivity(@Url url: String):
            Deferred<DiaryActivityData>

}
