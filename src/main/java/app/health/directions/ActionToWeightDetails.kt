package app.health.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType

/**
 * The weighing screen's way to the weight details (written from app.callbacks3.CallbackDispatcher
 * case 14, which takes it only where the current destination declares action_to_weight_details):
 * the weighing and where it comes from, as the details' arguments.
 */
data class ActionToWeightDetails(
    val weightData: WeightData,
    val weightDetailsType: WeightDetailsType
) : NavDirections {
    override val actionId: Int = R.id.action_to_weight_details

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("weightData", weightData)
            putSerializable("weightDetailsType", weightDetailsType)
        }
}
