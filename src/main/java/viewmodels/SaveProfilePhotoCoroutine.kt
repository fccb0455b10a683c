package viewmodels

import android.content.Context
import app.result.Result
import app.ui.support.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun SaveProfilePhotoViewModel.saveImageInBase64(context: Context, imageBase64: String) {
    // Encoding is CPU work, so it runs on Default; the upload below runs on IO.
    val base64 = withContext(Dispatchers.Default) { DateUtils.readPhotoBase64(context, imageBase64) }
    val result = withContext(Dispatchers.IO) {
        val data = changeProfileAvatarRepository.changeProfileAvatar(base64)
        // Clear the local pictures folder once the upload is done
        val storeFolder = File(context.filesDir, "Pictures")
        if (storeFolder.exists().not()) storeFolder.mkdir()
        if (storeFolder.isDirectory) {
            // Files go first because java.io.File cannot delete a non-empty directory.
            storeFolder.listFiles()?.forEach { it.delete() }
            storeFolder.delete()
        }
        // and the uploaded crop, which the cropper writes to the cache (found as readPhotoBase64 finds it)
        context.cacheDir.walkTopDown().firstOrNull { it.isFile && it.name == imageBase64 }?.delete()
        data
    }

    // Any non-success result posts null, so observers must treat null as failure.
    if (result is Result.Success) {
        avatarResult.value = viewmodels.Result.Success(result.data)
    } else {
        avatarResult.value = null
    }
}
