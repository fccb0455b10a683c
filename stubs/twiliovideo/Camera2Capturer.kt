// Stand-in for com.twilio:video-android's Camera2Capturer (not served) as the lambda that R8 merged into
// app.tasks.TaskRunnable (case 13) calls it: a(capturer, error) reports the capturer's error (logged).
package com.twilio.video

import android.util.Log

class Camera2Capturer {
    class Exception(message: String) : java.lang.Exception(message)

    companion object {
        @JvmStatic
        fun a(capturer: Camera2Capturer, error: Exception) {
            Log.e("Camera2Capturer", "$capturer: ${error.message}", error)
        }
    }
}
