/*
 * Reads the optional timeInMillis navigation argument from a Bundle into a one-field data class.
 */
package app.calendar.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterLogsInCalendarActivityArgs(
    val timeInMillis: Long = -1L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterLogsInCalendarActivityArgs {
            bundle.classLoader = RegisterLogsInCalendarActivityArgs::class.java.classLoader
            val __timeInMillis : Long
            if (bundle.containsKey("timeInMillis")) {
                __timeInMillis = bundle.getLong("timeInMillis")
            } else {
                // An absent key and the constructor default both give -1L, so callers see the same
                // value either way.
                __timeInMillis = -1L
            }

            return RegisterLogsInCalendarActivityArgs(__timeInMillis)
        }
    }
}
