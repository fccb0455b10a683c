package induction

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData

/**
 * The diary's way into the induction assistant (`action_to_booking_detail_fragment`), with its launch
 * arguments under the key BraveVanActivity reads. Written from its callers: a diary induction task
 * (listeners2.ActionClickListener 3, a booking action to open) and the assistant card
 * (ViewClickDispatcher 8, which named it ActionToYourInductionAssistant, with the defaults).
 */
data class InductionAssistantConfigDirections(
    val inductionConfigData: BraveVanConfigData
) : NavDirections {
    override val actionId: Int = R.id.action_to_booking_detail_fragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("inductionConfigData", inductionConfigData) }
}
