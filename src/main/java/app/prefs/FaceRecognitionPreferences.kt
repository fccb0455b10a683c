package app.prefs

import android.content.Context

/**
 * Private file holding a single state value under a fixed key.
 */
class FaceRecognitionPreferences(context: Context) {

    val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val stateKey = "FACE_RECOGNITION_STATE_KEY"

    companion object {
        private const val FILE_NAME = "FACE_RECOGNITION_PREFERENCES"
    }
}
