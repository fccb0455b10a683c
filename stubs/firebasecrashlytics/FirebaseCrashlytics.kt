/*
 * Stand-in for firebase-crashlytics (served only from Google's repository, not reachable here):
 * the crash reporter the app hands caught exceptions to. It keeps them in memory and logs them.
 */
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    /** The exceptions recorded since the process started, oldest first. */
    val recorded: MutableList<Throwable> = mutableListOf()

    /** The custom keys set so far, reported with the next exceptions. */
    val customKeys: MutableMap<String, String> = mutableMapOf()

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun recordException(throwable: Throwable) {
        recorded.add(throwable)
        Log.w("FirebaseCrashlytics", "recorded", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
