package weight

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro

/**
 * Arguments of WeightDetailsProFragment, the pro scale's "save weighing" screen (its Safe Args class under its R8
 * name; absent from the sources, written from the fragment): the reading just taken.
 */
data class WeighingHistoryViewModel(val weightData: WeightDataPro) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeighingHistoryViewModel {
            bundle.classLoader = WeighingHistoryViewModel::class.java.classLoader
            if (!bundle.containsKey("weightData")) {
                throw IllegalArgumentException("Required argument \"weightData\" is missing and does not have an android:defaultValue")
            }
            val weightData = bundle.getSerializable("weightData") as WeightDataPro?
                ?: throw IllegalArgumentException("Argument \"weightData\" is marked as non-null but was passed a null value.")
            return WeighingHistoryViewModel(weightData)
        }
    }
}
