package support

import android.util.Log

/**
 * Logs this error with an optional message.
 */
fun Throwable.logError(message: String?) {
    Log.e("TgCustom", message ?: this.message ?: javaClass.simpleName, this)
}
