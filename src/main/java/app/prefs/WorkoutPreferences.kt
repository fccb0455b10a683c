/*
 * Holds workout keys in a private preferences file. The only value read here is the workout view
 * on show, which gives -1 when nothing has stored it.
 */
package app.prefs

import android.content.Context

class WorkoutPreferences(context: Context) {

    val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val createWorkoutKey = FILE_NAME + "_createWorkoutData"
    val seeWorkoutKey = FILE_NAME + "seeWorkoutData"
    val bookingWorkoutKey = FILE_NAME + "bookingWorkoutData"
    val showingWorkoutTypeKey = FILE_NAME + "_isShowingWorkoutType"

    /** The workout view on show (-1: none), as ReceiverDisposableHandle resets it. */
    fun getShowingWorkoutType(): Int = preferences.getInt(showingWorkoutTypeKey, -1)

    companion object {
        private const val FILE_NAME = "WORKOUT_PREFERENCES"
    }

}
