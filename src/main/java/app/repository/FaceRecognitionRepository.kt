package app.repository

import android.content.Context
import app.extensions.getUrl
import app.prefs.FaceRecognitionPreferences
import app.profile.api.ProfileImageApi
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.profile.SaveBase64Request

/**
 * The member's facial ID on the members service: sends the photo (Base64) that the access control
 * recognises; configuring again replaces it. Failures come back as Result.Failure, never thrown.
 * [faceRecognitionPreferences] holds the stored state of its set-up (the diary tab asks it before prompting).
 */
class FaceRecognitionRepository(
    private val context: Context,
    private val faceRecognitionApi: ProfileImageApi,
    val faceRecognitionPreferences: FaceRecognitionPreferences
) {
    /** The prompt's stored answer, as the legacy diary reads it. */
    val preferences: FaceRecognitionPreferences
        get() = faceRecognitionPreferences

    /** Answers the address of the stored photo. */
    suspend fun uploadPhoto(base64: String): Result<String> = try {
        val url = context.getUrl(R.string.url_base_members) + context.getString(R.string.endpoint_facial_recognition)
        Result.Success(faceRecognitionApi.uploadBase64Image(url, SaveBase64Request(base64)).await())
    } catch (e: Exception) {
        Result.Failure(null, e)
    }
}
