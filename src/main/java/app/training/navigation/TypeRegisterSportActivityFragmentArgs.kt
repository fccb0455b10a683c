/*
 * Reads the single required "timeInMillis" Long from a Bundle and throws IllegalArgumentException
 * when the key is absent.
 */
package app.training.navigation

import android.os.Bundle

data class TypeRegisterSportActivityFragmentArgs(
    @JvmField val timeInMillis: Long
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TypeRegisterSportActivityFragmentArgs {
            bundle.setClassLoader(TypeRegisterSportActivityFragmentArgs::class.java.classLoader)
                        var __timeInMillis : Long? = null
            if (bundle.containsKey("timeInMillis")) {
                // If the key holds a value of another type, Bundle.getLong returns its default of
                // 0 instead of throwing.
                __timeInMillis = bundle.getLong("timeInMillis")
                } else {
                    throw IllegalArgumentException("Required argument \"timeInMillis\" is missing and does not have an android:defaultValue")
                }

            return TypeRegisterSportActivityFragmentArgs(__timeInMillis)
        }
    }
}
