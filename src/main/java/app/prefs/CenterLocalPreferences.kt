package app.prefs

import android.content.Context

/**
 * Private file holding the scroll-to-contact flag, whose key is derived from FILE_NAME.
 */
class CenterLocalPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val scrollToContactKey = FILE_NAME + "_ScrollToContact"

    /** Whether the tab should scroll to the contacts (set once by a "contact" action); reading clears it. */
    fun getAndUpdateScrollToContact(): Boolean {
        val scroll = prefs.getBoolean(scrollToContactKey, false)
        prefs.edit().putBoolean(scrollToContactKey, false).apply()
        return scroll
    }

    /** Asks the tab to scroll to the contacts on its next load (home's "contact" action). */
    fun setScrollToContact() {
        prefs.edit().putBoolean(scrollToContactKey, true).apply()
    }

    companion object {
        private const val FILE_NAME = "CenterLocalPreferences"
    }
}
