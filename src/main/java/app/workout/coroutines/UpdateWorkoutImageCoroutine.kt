/*
 * Turns a camera or gallery image into a base64 JPEG stored on the save-to-my-workouts template,
 * then republishes the screen state. invoke runs the nested copier on the IO dispatcher. The
 * copier resolves a readable file for the URI, decodes and recompresses it, and writes base64photo
 * and imageUri on the view model. Afterwards a new StateSaveWorkoutUI is built from those fields
 * with loading off. The scope-taking invoke lets the object be passed directly as a suspend block.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap
import app.workout.ui2.PhotoAction
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWorkoutImageCoroutine(
    private val viewModel: SaveToMyWorkoutsViewModel,
    private val imageSource: PhotoAction,
    private val imageUri: Uri,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // File and stream work runs on Dispatchers.IO, and the state update below waits for it, so
        // it reads the template and imageUri after they have been written.
        withContext(Dispatchers.IO) {
            CopyWorkoutImageCoroutine(
                viewModel,
                imageSource,
                imageUri
            ).invoke()
        }
        val template = viewModel.template
        viewModel._uiState.value = SaveToMyWorkoutsViewModel.StateSaveWorkoutUI(
            loading = false,
            imageUri = viewModel.imageUri,
            myWorkoutData = MyWorkoutTemplate(template.name, template.isFavorite, template.base64photo)
        )
    }

    /**
     * Coroutine that copies a workout image to a cache directory and converts it to a base64 string.
     * Image can come from the camera or from the gallery.
     *
     * @param viewModel The view model that contains the workout image URI and the template to save.
     * @param imageSource The source of the image, either from the camera or from the gallery.
     * @param imageUri The URI of the image to copy.
     */
    private class CopyWorkoutImageCoroutine(
        private val viewModel: SaveToMyWorkoutsViewModel,
        private val imageSource: PhotoAction,
        private val imageUri: Uri
    ) {
        operator fun invoke() {
            val context = viewModel.context
            // Camera shots are looked up in filesDir/Pictures under the URI's last path segment,
            // so the capture must already have been saved there under that name.
            val photoDir = File(context.filesDir, "Pictures")
            if (!photoDir.exists()) {
                photoDir.mkdir()
            }
            val fileImage: File? =
                if (imageSource == PhotoAction.TakePhotoAction) {
                    imageUri.lastPathSegment?.let { File(photoDir, it) }
                } else {
                    val realPath = if (imageUri.path?.startsWith("file://") == true) {
                        imageUri.path
                    } else {
                        // Content URIs take the extension from the resolver's MIME type, e.g.
                        // image/png gives png; other URIs take it from the path. If neither yields
                        // one, the extension is empty and the name ends in a bare dot.
                        val extension = when {
                            imageUri.scheme.equals(ContentResolver.SCHEME_CONTENT) -> {
                                val mime = MimeTypeMap.getSingleton()
                                mime.getExtensionFromMimeType(context.contentResolver.getType(imageUri))
                            }

                            else -> imageUri.path?.let { path ->
                                MimeTypeMap.getFileExtensionFromUrl(
                                    Uri.fromFile(File(path)).toString()
                                )
                            }
                        } ?: ""
                        val directoryStorage = context.cacheDir
                        // The cache file name carries the current local time to the second, in the
                        // default locale.
                        val tempFile = File(
                            directoryStorage,
                            "temp_file_" + SimpleDateFormat(
                                "yyyyMMdd_HHmmss",
                                Locale.getDefault()
                            ).format(Date()) + ".$extension"
                        )
                        tempFile.createNewFile()
                        var oss: FileOutputStream? = null
                        var inputStream: InputStream? = null
                        // The copy reads up to DEFAULT_BUFFER_SIZE bytes at a time and stops on a
                        // non-positive count. A null input stream leaves the temp file empty.
                        // Errors are printed and swallowed, and the temp path is still returned,
                        // so an empty or partial file reaches decoding.
                        try {
                            oss = FileOutputStream(tempFile)
                            inputStream = context.contentResolver.openInputStream(imageUri)
                            if (inputStream != null) {
                                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                                while (true) {
                                    val read = inputStream.read(buffer)
                                    if (read <= 0) {
                                        break
                                    }
                                    oss.write(buffer, 0, read)
                                }
                            }
                            oss.flush()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Both streams are closed in finally whether the copy succeeded or
                            // threw.
                            inputStream?.close()
                            oss?.close()
                        }
                        tempFile.path
                    }
                    realPath?.let { File(it) }
                }
            // Decoding returns null for a missing or unreadable file; then the template and the
            // image URI keep what they held.
            val bm = BitmapFactory.decodeFile(fileImage?.absolutePath) ?: return
            val baos = ByteArrayOutputStream()
            // The image is re-encoded as JPEG at quality 100 whatever the source format, so
            // base64photo holds JPEG bytes.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val b: ByteArray = baos.toByteArray()
            baos.flush()
            baos.close()
            // Base64.DEFAULT wraps the encoded text with line breaks.
            val base64Image = Base64.encodeToString(b, Base64.DEFAULT)
            viewModel.template.base64photo = base64Image
            // imageUri records the source URI, not the cache copy that was decoded.
            viewModel.imageUri = imageUri
        }
    }
}
