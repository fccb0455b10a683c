package app.ui.support

/**
 * Reports a caught error through the app's error report, with the values that describe where it
 * happened (none when [extras] is null).
 */
fun Throwable.log(extras: Map<String, Any?>?) {
    ErrorReporter.report(this, extras ?: emptyMap())
}
