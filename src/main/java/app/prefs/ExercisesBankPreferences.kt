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

    companion object {
        private const val FILE_NAME = "ExercisesBankPreferences"
    }

}
