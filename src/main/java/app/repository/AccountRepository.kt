package app.repository

import android.content.Context
import app.network.api.ChangePasswordApi
import app.network.getBaseUrl
import app.prefs.LoginPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ChangePassword
import com.zalnerix.common.entities.api.ChangePasswordParameters

/**
 * The signed-in member's account as the settings' password screen changes it (written from its
 * caller, DataAccessSettingsViewModel.changePassword).
 */
class AccountRepository(
    private val context: Context,
    private val changePasswordApi: ChangePasswordApi,
    private val loginPreferences: LoginPreferences
) {
    /** Sends the current and the new password; the answer says whether the change was made. */
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<ChangePassword> =
        try {
            val url = getBaseUrl(context, R.string.url_base_members) +
                context.getString(R.string.endpoint_change_member_password, loginPreferences.getMemberId())
            Result.Success(changePasswordApi.changePassword(url, ChangePasswordParameters(oldPassword, newPassword)).await())
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
