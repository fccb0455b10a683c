package utils

import android.content.Context
import com.google.gson.Gson
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings

object ContextUtils {

    /**
     * The member's avatar as last saved after an upload ("URL_AVATAR"); null when none was saved.
     */
    fun getProfilePhotoPath(context: Context): String? =
        context.getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE).getString("URL_AVATAR", null)

    /**
     * The wallet has something to show when the centre runs rewards, credits or products; false
     * until the centre settings are stored.
     */
    fun isWalletAvailable(context: Context): Boolean {
        val json = context.getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE)
            .getString("CENTER_SETTINGS_PERMISSION", "").orEmpty()
        val permission = Gson().fromJson(json, CenterSettingAndPermissionDataSettings::class.java)?.centerPermission
            ?: return false
        return permission.isActiveRewardForMembers || permission.isActiveServiceCredits || permission.isActiveServiceProducts
    }
}
