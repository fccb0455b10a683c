// Stand-in for com.twilio:conversations-android (not served): its logger, as the copied
// ConversationsExceptionKt calls it (getLogger(x).e(msg)), writing to android.util.Log.
package com.twilio.conversations.util

import android.util.Log

class Logger(private val tag: String) {
    fun e(message: String) {
        Log.e(tag, message)
    }
}

fun getLogger(source: Any): Logger = Logger(source.javaClass.simpleName)
