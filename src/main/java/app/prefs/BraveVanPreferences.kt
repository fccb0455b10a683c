package app.prefs

import android.content.Context

/**
 * Records whether the assistant was completed, using a fixed key.
 */
class BraveVanPreferences(context: Context) {
    val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val completeKey = "COMPLETE_ASSISTANT_KEY"

    companion object {
        private const val FILE_NAME = "INDUCTION_ASSISTANT_PREFERENCES"
    }
}
