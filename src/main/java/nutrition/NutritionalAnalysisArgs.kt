package nutrition

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of NutritionalAnalysisFragment: the title HealthTestActivity passes (`title`) and the block of the test's
 * results the screen shows (`blockIndex`, the first when absent).
 */
data class NutritionalAnalysisArgs(val title: String? = null, val blockIndex: Int = 0) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NutritionalAnalysisArgs {
            bundle.classLoader = NutritionalAnalysisArgs::class.java.classLoader
            return NutritionalAnalysisArgs(bundle.getString("title"), bundle.getInt("blockIndex", 0))
        }
    }
}
