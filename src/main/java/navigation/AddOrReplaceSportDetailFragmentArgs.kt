package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.google.gson.Gson
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The arguments of AddOrReplaceSportDetailFragment (its navArgs), read from what SportDetailDirections
 * writes: the mode (0 add, 1 replace), the session or exercise worked on ("basicData") and the sport
 * picked ("sport", as JSON). The Java listeners read them as fields (mode, basicData, sport); the
 * fragment reads the same values as type, workoutSerie and exercise.
 */
data class AddOrReplaceSportDetailFragmentArgs(
    @JvmField val mode: Int,
    @JvmField val basicData: AddOrReplaceBasicData,
    @JvmField val sport: Sport
) : NavArgs {
    val type: Int get() = mode
    val workoutSerie: AddOrReplaceBasicData get() = basicData
    val exercise: Sport get() = sport

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceSportDetailFragmentArgs {
            bundle.classLoader = AddOrReplaceSportDetailFragmentArgs::class.java.classLoader
            require(bundle.containsKey("mode")) { "Required argument \"mode\" is missing" }
            @Suppress("DEPRECATION")
            val basicData = bundle.getParcelable<AddOrReplaceBasicData>("basicData")
                ?: throw IllegalArgumentException("Required argument \"basicData\" is missing")
            val sport = bundle.getString("sport")?.let { Gson().fromJson(it, Sport::class.java) }
                ?: throw IllegalArgumentException("Required argument \"sport\" is missing")
            return AddOrReplaceSportDetailFragmentArgs(bundle.getInt("mode"), basicData, sport)
        }
    }
}
