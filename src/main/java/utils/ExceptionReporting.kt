package utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Hands a caught exception to the crash reporter, with [customKeys] (when given) set as its custom
 * keys first.
 */
fun recordException(exception: Exception, customKeys: Map<String, String>?) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    customKeys?.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
    crashlytics.recordException(exception)
}
