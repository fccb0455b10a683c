/*
 * Navigation arguments carrying one boolean flag, isSettings, which fromBundle reads back from a
 * Bundle.
 */
package app.settings.screens

import android.os.Bundle
import androidx.navigation.NavArgs

data class BasculeConfigFragmentArgs(
    val isSettings: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BasculeConfigFragmentArgs {
            // The class loader is set before the bundle is read.
            bundle.setClassLoader(BasculeConfigFragmentArgs::class.java.classLoader)
            return BasculeConfigFragmentArgs(
                isSettings = if (bundle.containsKey("isSettings")) {
                    bundle.getBoolean("isSettings")
                } else {
                    false
                }
            )
        }
    }
}
