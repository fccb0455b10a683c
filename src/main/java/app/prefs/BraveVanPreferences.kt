package app.prefs

import android.content.Context

/**
 * Records whether the assistant was completed, using a fixed key.
 */
class BraveVanPreferences(context: Context) {
    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val completeKey = "COMPLETE_ASSISTANT_KEY"

    companion object {
        private const val FILE_NAME = "INDUCTION_ASSISTANT_PREFERENCES"
    }
}
