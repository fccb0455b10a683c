package app.ui.support

import android.util.Log

/**
 * Reports a caught error with the values that describe where it happened.
 */
object ErrorReporter {

    fun report(error: Throwable, extras: Map<String, Any?>) {
        Log.e("ErrorReporter", extras.toString(), error)
    }
}
