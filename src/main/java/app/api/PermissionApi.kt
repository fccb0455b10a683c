/*
 * Retrofit PUT that sends a property permission check body to a caller-given URL, with success
 * read from the Response status.
 */
package app.api

import com.zalnerix.common.entities.api.settings.CheckPropertyPermission
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface PermissionApi {
    @PUT
    fun updatePropertyPermission(
        @Url url: String,
        @Body changePropertyPermission: CheckPropertyPermission
    ): Deferred<Response<Unit>>
}
