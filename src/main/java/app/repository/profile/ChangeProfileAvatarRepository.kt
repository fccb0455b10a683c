/*
 * Changes the profile avatar in two awaited API calls. The first uploads the base64 image and
 * returns its folder and name. The second sends that joined path as the new avatar and returns its
 * URL, which is saved in settings and returned. Unsuccessful responses, null bodies and caught
 * exceptions all come back as Result.Failure.
 */
package app.repository.profile

import android.content.Context
import app.prefs.SettingsPreferences
import app.result.Result
import numbers.NumberFormatter
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.profile.ChangeProfileAvatar
import com.zalnerix.common.entities.api.profile.SaveBase64Request
import profile.api.ProfileAvatarApi

class ChangeProfileAvatarRepository(
    private val context: Context,
    private val settingsPreferences: SettingsPreferences,
    private val changeProfileAvatarApi: ProfileAvatarApi
) {

    suspend fun changeProfileAvatar(base64Avatar: String): Result<String> {
        return try {
            // Each URL is a base URL from NumberFormatter.getUrl followed directly by an endpoint
            // string resource, with no separator inserted.
            val urlBase = NumberFormatter.getUrl(context, R.string.url_base_utilities)
            val endpointPath = context.getString(R.string.endpoint_utilities_send_base64)
            val url = "$urlBase$endpointPath"

            val saveBase64Request = SaveBase64Request(
                base64 = base64Avatar
            )
            val response = changeProfileAvatarApi.saveAvatarBase64(
                url = url,
                saveBase64Request = saveBase64Request
            ).await()

            if (response.isSuccessful) {
                // A successful response with a null body still counts as failure, given as a bare
                // Throwable with no message.
                val saveImageResponse = response.body() ?: return Result.Failure(
                    exception = Throwable()
                )

                val urlMembers = NumberFormatter.getUrl(context, R.string.url_base_members)
                val endpointChange = context.getString(R.string.endpoint_change_photo_avatar)
                val urlAvatar = "$urlMembers$endpointChange"

                // Folder and name are concatenated as they are, so any separator between them must
                // already be in the folder value.
                val changeProfileAvatarRequest = ChangeProfileAvatar(
                    avatar = saveImageResponse.folder + saveImageResponse.name
                )
                val avatarResponse = changeProfileAvatarApi.changeAvatar(
                    url = urlAvatar,
                    imageName = changeProfileAvatarRequest
                ).await()
                if (avatarResponse.isSuccessful) {
                    val result = avatarResponse.body() ?: return Result.Failure(
                        exception = Throwable()
                    )
                    // The new URL is saved under avatarUrlKey before it is returned, so later
                    // reads of the settings see it.
                    settingsPreferences.prefs.edit().
                        putString(settingsPreferences.avatarUrlKey, result.value).apply()
                    return Result.Success(
                        data = result.value
                    )
                }
            }
            // Reached when either call is unsuccessful; the caller cannot tell which step failed.
            return Result.Failure(
                exception = Throwable()
            )
        } catch (e: Exception) {
            // Exceptions from resource lookup, the requests or awaiting them are returned here
            // rather than rethrown.
            return Result.Failure(
                exception = e
            )
        }
    }

}
