// Stand-in for com.twilio:conversations-android's internal media-upload forwarder (not served) as the
// lambda that R8 merged into app.tasks.TaskRunnable (case 12) calls it: c(forwarder, value) forwards an
// upload's value (logged).
package com.twilio.conversations.internal

import android.util.Log

class MediaUploadListenerForwarder {
    companion object {
        @JvmStatic
        fun c(forwarder: MediaUploadListenerForwarder, value: String) {
            Log.d("MediaUploadListener", "$forwarder: $value")
        }
    }
}
