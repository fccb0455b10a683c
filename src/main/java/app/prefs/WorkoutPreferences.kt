package app.prefs

import android.content.Context

/**
 * Keys built from FILE_NAME; two lack the underscore separator, so keep them exactly as written.
 */
class WorkoutPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val createWorkoutKey = FILE_NAME + "_createWorkoutData"
    private val seeWorkoutKey = FILE_NAME + "seeWorkoutData"
    private val bookingWorkoutKey = FILE_NAME + "bookingWorkoutData"
    private val showingWorkoutTypeKey = FILE_NAME + "_isShowingWorkoutType"

    companion object {
        private const val FILE_NAME = "WORKOUT_PREFERENCES"
    }

}
