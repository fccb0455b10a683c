package app.prefs

import android.content.Context

/**
 * Private file holding the scroll-to-contact flag, whose key is derived from FILE_NAME.
 */
class CenterLocalPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val scrollToContactKey = FILE_NAME + "_ScrollToContact"

    companion object {
        private const val FILE_NAME = "CenterLocalPreferences"
    }
}
