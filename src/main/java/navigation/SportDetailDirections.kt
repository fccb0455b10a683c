package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The add/replace list's action to its sport detail: the mode (0 add, 1 replace), the session or
 * exercise worked on and the sport picked (as JSON, null when none).
 */
data class SportDetailDirections(
    val mode: Int,
    val basicData: AddOrReplaceBasicData,
    val sport: Sport?
) : NavDirections {
    override val actionId: Int = R.id.action_to_add_or_replace_sport_detail
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("mode", mode)
            putParcelable("basicData", basicData)
            putString("sport", sport?.let { Gson().toJson(it) })
        }
}
