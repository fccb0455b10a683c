package app.ui.support

/**
 * Shared helpers the screens call on dates and push data.
 */
object DateUtils {

    /** The value stored under [key], or [default] when the map has none. */
    @JvmStatic
    fun getValueOrDefault(data: Map<String, String>, key: String, default: String): String =
        data[key] ?: default
}
