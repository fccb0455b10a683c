package weight

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType

/**
 * Arguments of WeightDetailsFragment, the classic scale's "save weighing" screen (its Safe Args class; absent from
 * the sources, written from the fragment and app.health.directions.ActionToWeightDetails, which writes them): the
 * weighing just taken and where it comes from.
 */
data class PlaceMapHost(
    val weightData: WeightData?,
    val weightDetailsType: WeightDetailsType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaceMapHost {
            bundle.classLoader = PlaceMapHost::class.java.classLoader
            return PlaceMapHost(
                bundle.getSerializable("weightData") as WeightData?,
                bundle.getSerializable("weightDetailsType") as WeightDetailsType? ?: WeightDetailsType.BASCULE
            )
        }
    }
}
