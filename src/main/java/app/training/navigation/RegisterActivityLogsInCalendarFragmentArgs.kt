/*
 * Reads a screen's two required arguments from a Bundle, "subFilterId" as an Int and
 * "timeInMillis" as a Long, and mirrors them in the type and date fields. If either key is
 * missing, fromBundle throws IllegalArgumentException.
 */
package app.training.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterActivityLogsInCalendarFragmentArgs(
    val subFilterId: Int,
    val timeInMillis: Long
) : NavArgs {
    /** The sub filter id and the day's time as the register list's button (ViewClickListener 25) reads them. */
    @JvmField val type: Int = subFilterId
    /**
     * Both fields are set once at construction from the constructor values, so subFilterId 4 and
     * timeInMillis 5000 give type 4 and date 5000. Because they are not constructor parameters,
     * they play no part in equals, hashCode or toString.
     */
    @JvmField val date: Long = timeInMillis

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterActivityLogsInCalendarFragmentArgs {
            bundle.setClassLoader(RegisterActivityLogsInCalendarFragmentArgs::class.java.classLoader)
                        var __subFilterId : Int? = null
            if (bundle.containsKey("subFilterId")) {
                __subFilterId = bundle.getInt("subFilterId")
                } else {
                    throw IllegalArgumentException("Required argument \"subFilterId\" is missing and does not have an android:defaultValue")
                }
            var __timeInMillis : Long? = null
            if (bundle.containsKey("timeInMillis")) {
                __timeInMillis = bundle.getLong("timeInMillis")
                } else {
                    throw IllegalArgumentException("Required argument \"timeInMillis\" is missing and does not have an android:defaultValue")
                }

            return RegisterActivityLogsInCalendarFragmentArgs(__subFilterId,__timeInMillis)
        }
    }
}
