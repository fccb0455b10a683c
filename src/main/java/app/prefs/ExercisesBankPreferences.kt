package app.prefs

import android.content.Context

/**
 * Stores the exercise bank data with its version in one private file.
 */
class ExercisesBankPreferences(appContext: Context) {

    private val prefs = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    // BANK EXERCISES
    private val versionKey = FILE_NAME + "_Version"
    /**
     * Both keys are prefixed with FILE_NAME and share its casing rules exactly.
     */
    private val dataKey = FILE_NAME + "_DATA"

    /** The bank's exercises kept (a JSON list), or null before the first download. */
    fun getDataEntity(): String? = prefs.getString(dataKey, null)

    /** The version of the bank kept (0: none). */
    fun getVersion(): Long = prefs.getLong(versionKey, 0L)

    fun setDataEntity(json: String, version: Long) {
        prefs.edit().putString(dataKey, json).putLong(versionKey, version).apply()
    }

    companion object {
        private const val FILE_NAME = "ExercisesBankPreferences"
    }

}
