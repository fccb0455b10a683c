/*
 * Sends a permission update, flagged isActiveOnBoarding, for the current member through the
 * permission API and reports the outcome as a Result.
 */
package app.settings.repository

import android.content.Context
import app.api.PermissionApi
import app.repository.LoginRepository
import app.result.Result
import app.network.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.settings.CheckPropertyPermission

class CheckPropertyPermissionRepository(
    val context: Context,
    val loginRepository: LoginRepository,
    val checkPropertyPermissionApi: PermissionApi
) {
    suspend fun checkAssistantConfig(permission: Boolean): Result<Unit> {
        try {
            // The URL joins the members base URL with the property-permission endpoint, formatted
            // with the member id.
            val url = "${getBaseUrl(context, R.string.url_base_members)}${
                context.getString(
                    R.string.endpoint_property_permission,
                    loginRepository.getMemberId()
                )
            }"
            val value =
                CheckPropertyPermission(loginRepository.getMemberId(), permission, "isActiveOnBoarding")

            // An exception thrown while building the URL or awaiting this update is caught and
            // returned as Result.Failure; otherwise Success is returned.
            checkPropertyPermissionApi.updatePropertyPermission(url, value).await()

            return Result.Success(Unit)
        } catch (exception: Exception) {
            return Result.Failure(exception = exception)
        }
    }
}
