package app.diet.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class DietLOPDFragmentArgs(
    @JvmField val generateDiet: Boolean = false,
    /** Whether the member has incidences to see first (then the screen's button goes on to them). */
    val incidencesActive: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DietLOPDFragmentArgs {
            bundle.classLoader = DietLOPDFragmentArgs::class.java.classLoader
            val __generateDiet : Boolean
            if (bundle.containsKey("generateDiet")) {
                __generateDiet = bundle.getBoolean("generateDiet")
            } else {
                __generateDiet = false
            }
            return DietLOPDFragmentArgs(__generateDiet, bundle.getBoolean("incidencesActive", false))
        }
    }
}
