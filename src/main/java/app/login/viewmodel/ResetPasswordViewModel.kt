/*
 * Checks an email typed for a password reset and, when it passes, asks the repository on the IO
 * dispatcher to send the reset email. Results reach the screen through three single-shot events:
 * emailError carries a string resource id or null, emailValid signals that the address passed, and
 * resetResult pairs the matched address with whether the request succeeded.
 */
package app.login.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.ResetPasswordRepository
import app.repository.SettingsRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResetPasswordViewModel(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val resetPasswordRepository: ResetPasswordRepository
) : ViewModel() {

    val emailValid = SingleLiveEvent<Boolean>()
    val emailError = SingleLiveEvent<Int>()
    val resetResult = SingleLiveEvent<Pair<String, Boolean>>()

    fun sendEmailToResetPassword(email: String) {
        // The whole (trimmed) text must match: "+" is allowed before the @, and the domain needs at
        // least one alphanumeric label, a dot, then two or more letters, digits, dots or hyphens.
        val regex = Regex("[a-zA-Z0-9._+-]+@[a-zA-Z0-9]+[.][a-zA-Z0-9.-]{2,}")
        val matchResult = regex.matchEntire(email.trim())
        val matchToEmail = matchResult?.value
        if (!matchToEmail.isNullOrEmpty()) {
            // Clears an earlier error before the request starts.
            emailError.value = null
            emailValid.value = true
            viewModelScope.launch {
                val response = withContext(Dispatchers.IO) {
                    // The trimmed, matched address is sent, not the raw input.
                    resetPasswordRepository.sendEmail(
                        matchToEmail,
                        context.getString(R.string.idTgCustom)
                    )
                }
                if (response is Result.Success) {
                    resetResult.value = Pair(matchToEmail, true)
                } else if (response is Result.Failure) {
                    resetResult.value = Pair(matchToEmail, false)
                }
            }
        } else {
            emailError.value = R.string.error_email
        }
    }
}
