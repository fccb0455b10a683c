package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.google.gson.Gson
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The arguments of AddOrReplaceActivityDetailFragment (its navArgs), read from what
 * ActivityDetailDirections writes: [action] 0 add or 1 replace ("mode"), the session or exercise
 * worked on ("basicData") and the activity picked ("activity", as JSON).
 */
data class AddOrReplaceActivityDetailArgs(
    val action: Int,
    val details: AddOrReplaceBasicData,
    val item: Activity
) : NavArgs {
    /** The same values as the Java listeners read them (app.ui.clicks.ViewClickDispatcher). */
    @JvmField val actionType: Int = action
    @JvmField val basicData: AddOrReplaceBasicData = details
    @JvmField val activity: Activity = item

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceActivityDetailArgs {
            bundle.classLoader = AddOrReplaceActivityDetailArgs::class.java.classLoader
            require(bundle.containsKey("mode")) { "Required argument \"mode\" is missing" }
            @Suppress("DEPRECATION")
            val details = bundle.getParcelable<AddOrReplaceBasicData>("basicData")
                ?: throw IllegalArgumentException("Required argument \"basicData\" is missing")
            val item = bundle.getString("activity")?.let { Gson().fromJson(it, Activity::class.java) }
                ?: throw IllegalArgumentException("Required argument \"activity\" is missing")
            return AddOrReplaceActivityDetailArgs(bundle.getInt("mode"), details, item)
        }
    }
}
