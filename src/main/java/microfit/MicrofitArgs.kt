package microfit

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of MicrofitFragment: the title HealthTestActivity passes (`title`) and the block of the test's
 * results the screen shows (`blockIndex`, the first when absent).
 */
data class MicrofitArgs(val title: String? = null, val blockIndex: Int = 0) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MicrofitArgs {
            bundle.classLoader = MicrofitArgs::class.java.classLoader
            return MicrofitArgs(bundle.getString("title"), bundle.getInt("blockIndex", 0))
        }
    }
}
