package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The add/replace list's action to its activity detail: the mode (0 add, 1 replace), the session or
 * exercise worked on and the activity picked (as JSON, null when none).
 */
data class ActivityDetailDirections(
    val mode: Int,
    val basicData: AddOrReplaceBasicData,
    val activity: Activity?
) : NavDirections {
    override val actionId: Int = R.id.action_to_add_or_replace_activity_detail
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("mode", mode)
            putParcelable("basicData", basicData)
            putString("activity", activity?.let { Gson().toJson(it) })
        }
}
