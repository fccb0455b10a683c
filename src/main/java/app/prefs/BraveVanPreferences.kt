package app.prefs

import android.content.Context

/**
 * Records whether the assistant was completed, using a fixed key.
 */
class BraveVanPreferences(context: Context) {
    val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val completeKey = "COMPLETE_ASSISTANT_KEY"

    /** Stores whether the induction form's action button is active (the form screen starts it inactive). */
    fun setActiveButtonState(active: Boolean) = prefs.edit().putBoolean(ACTIVE_BUTTON_KEY, active).apply()

    /** Whether the induction assistant is still to complete (the legacy diary shows its card then). */
    fun isOnBoardingNotComplete(): Boolean = !prefs.getBoolean(completeKey, false)

    companion object {
        private const val ACTIVE_BUTTON_KEY = "ACTIVE_BUTTON_KEY"
        private const val FILE_NAME = "INDUCTION_ASSISTANT_PREFERENCES"
    }
}
