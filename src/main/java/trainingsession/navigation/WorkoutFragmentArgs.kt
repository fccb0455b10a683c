/*
 * Holds the workout screen's arguments and rebuilds them from a Bundle. fromBundle checks the keys
 * in a fixed order: title, subtitle, objective, urlWorkout, numberWeek, then numberDay. The first
 * failure throws IllegalArgumentException, and its message tells a missing key apart from a null
 * value. workoutId and sessionId are set once at construction from numberWeek and numberDay, and
 * they never change.
 */
package trainingsession.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class WorkoutFragmentArgs(
    val title: String,
    val subtitle: String,
    val objective: String,
    val urlWorkout: String?,
    val numberWeek: Int,
    val numberDay: Int
) : NavArgs {
    /** numberWeek and numberDay under the names WorkoutEventListener's refresh reloads the session by. */
    @JvmField val workoutId: Int = numberWeek
    @JvmField val sessionId: Int = numberDay

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutFragmentArgs {
            bundle.classLoader = WorkoutFragmentArgs::class.java.classLoader
            // Each of the three text arguments needs its key present and a non-null value. For
            // example, a bundle whose "subtitle" key holds null fails with the null-value message
            // even though the key exists.
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val subtitle: String?
            if (bundle.containsKey("subtitle")) {
                subtitle = bundle.getString("subtitle")
                if (subtitle == null) {
                    throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }
            val objective: String?
            if (bundle.containsKey("objective")) {
                objective = bundle.getString("objective")
                if (objective == null) {
                    throw IllegalArgumentException("Argument \"objective\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"objective\" is missing and does not have an android:defaultValue")
            }
            val urlWorkout: String?
            if (bundle.containsKey("urlWorkout")) {
                // Unlike the three fields above, the "urlWorkout" key is required but a null value
                // is accepted and kept.
                urlWorkout = bundle.getString("urlWorkout")
            } else {
                throw IllegalArgumentException("Required argument \"urlWorkout\" is missing and does not have an android:defaultValue")
            }
            val numberWeek: Int
            if (bundle.containsKey("numberWeek")) {
                // getInt cannot report null, so only a missing key fails here. A key holding a
                // value of another type reads as 0.
                numberWeek = bundle.getInt("numberWeek")
            } else {
                throw IllegalArgumentException("Required argument \"numberWeek\" is missing and does not have an android:defaultValue")
            }
            val numberDay: Int
            if (bundle.containsKey("numberDay")) {
                numberDay = bundle.getInt("numberDay")
            } else {
                throw IllegalArgumentException("Required argument \"numberDay\" is missing and does not have an android:defaultValue")
            }
            // Both ints arrive here as read, so workoutId equals numberWeek and sessionId equals
            // numberDay. For example, numberWeek 3 and numberDay 5 give workoutId 3 and sessionId
            // 5.
            return WorkoutFragmentArgs(
                title,
                subtitle,
                objective,
                urlWorkout,
                numberWeek,
                numberDay
            )
        }
    }
}
