package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The arguments of AddOrReplaceExerciseFragment (its navArgs): [mode] 0 add or 1 replace, and the
 * session or exercise it works on. The activity's action (ActionToAddReplaceExerciseFragment) sends
 * the mode under "action".
 */
data class AddOrReplaceExerciseArgs(
    @JvmField val mode: Int,
    val basicData: AddOrReplaceBasicData
) : NavArgs {
    /** basicData under the name FragmentClickListener 3 reads (the element added to or replaced in the session). */
    @JvmField
    val element: AddOrReplaceBasicData = basicData

    /** mode under the name callbacks.CallbackDispatcher 3 reads (the list's type the adapters take first). */
    @JvmField
    val idAddOrReplace: Int = mode

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseArgs {
            bundle.classLoader = AddOrReplaceExerciseArgs::class.java.classLoader
            require(bundle.containsKey("action")) { "Required argument \"action\" is missing" }
            @Suppress("DEPRECATION")
            val basicData = bundle.getParcelable<AddOrReplaceBasicData>("basicData")
                ?: throw IllegalArgumentException("Required argument \"basicData\" is missing")
            return AddOrReplaceExerciseArgs(bundle.getInt("action"), basicData)
        }
    }
}
