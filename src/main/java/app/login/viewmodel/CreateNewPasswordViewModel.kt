/*
 * Sends a new password for the logged-in member and reports only whether the request went through.
 * createNewPassword launches the work in viewModelScope. The request is built and sent on the IO
 * dispatcher using the repository's context, login preferences and centers repository. The outcome
 * is written to passwordChanged as true or false.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.navigation.SelectorScreen
import app.repository.ChangePasswordRepository
import app.repository.SettingsRepository
import app.result.Result
import app.network.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.Password
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateNewPasswordViewModel(
    private val changePasswordRepository: ChangePasswordRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    val passwordChanged = SingleLiveEvent<Boolean>()
    val navigationEvent = SingleLiveEvent<SelectorScreen>()

    fun createNewPassword(password: String) {
        viewModelScope.launch { CreatePasswordCoroutine(this@CreateNewPasswordViewModel, password).invoke(this) }
    }

    /** The body the coroutine class runs (launched by the function above and by the dispatchers). */
    internal suspend fun runCreateNewPassword(password: String) {
        // Any exception from building the URL, reading preferences or posting becomes
        // Result.Failure(null, e), so the when below only ever sees the two Result cases.
        val result = withContext(Dispatchers.IO) {
            try {
                // The endpoint string resource is formatted with the member id and appended to the
                // base members URL.
                val url = getBaseUrl(changePasswordRepository.context, R.string.url_base_members) +
                        changePasswordRepository.context.getString(
                            R.string.endpoint_post_change_password,
                            changePasswordRepository.loginPreferences.getMemberId()
                        )
                // The access token and center id travel as query parameters, while the password
                // goes in the request body.
                val query = mapOf(
                    "accessToken" to changePasswordRepository.loginPreferences.getAccessToken(),
                    "idCentro" to changePasswordRepository.centersRepository.getCenterId()
                )
                // The response is ignored: Success(Unit) is returned whenever post returns without
                // throwing.
                changePasswordRepository.api.post<ErrorData, Password>(url, query, Password(password))
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Failure(null, e)
            }
        }
        when{
            result is Result.Success -> {
                passwordChanged.value = true
            }
            result is Result.Failure -> {
                passwordChanged.value = false
            }
        }
    }

}
