/*
 * Declares two Retrofit POST calls for avatars, each taking its full address through @Url rather
 * than a base-relative path.
 */
package profile.api

import com.zalnerix.common.entities.api.profile.ChangeProfileAvatar
import com.zalnerix.common.entities.api.profile.ResponseAvatar
import com.zalnerix.common.entities.api.profile.SaveBase64Request
import com.zalnerix.common.entities.api.profile.SaveBase64Response
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ProfileAvatarApi {

    /**
     * Because the result is wrapped in Response, HTTP error codes are returned rather than thrown,
     * so callers await the Deferred and check isSuccessful.
     */
    @POST
    fun saveAvatarBase64(
        @Url url: String,
        @Body saveBase64Request: SaveBase64Request
    ): Deferred<Response<SaveBase64Response>>

    @POST
    fun changeAvatar(
        @Url url: String,
        @Body imageName: ChangeProfileAvatar
    ): Deferred<Response<ResponseAvatar>>

}
