package flexibilityargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of FlexibilityTestFragment: the test's name, which HealthTestActivity passes under
 * `title` and the screen's header shows as its `pathology`.
 */
data class FlexibilityTestArgs(val pathology: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlexibilityTestArgs {
            bundle.classLoader = FlexibilityTestArgs::class.java.classLoader
            return FlexibilityTestArgs(bundle.getString("title") ?: "")
        }
    }
}
