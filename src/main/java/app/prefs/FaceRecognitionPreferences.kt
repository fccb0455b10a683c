package app.prefs

import android.content.Context

/**
 * Private file holding a single state value under a fixed key.
 */
class FaceRecognitionPreferences(context: Context) {

    val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val stateKey = "FACE_RECOGNITION_STATE_KEY"

    /** The member's answer to the facial recognition prompt (2: not to show it again); -1 until answered. */
    fun getFacialState(): Int = prefs.getInt(stateKey, -1)

    companion object {
        private const val FILE_NAME = "FACE_RECOGNITION_PREFERENCES"
    }
}
