package app.settings.viewmodel

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

//Si realiza el cambio se ejecuta la consulta
suspend fun DataAccessSettingsViewModel.changePassword(oldPassword: String, newPassword: String) {
    // Only the repository call runs on IO; the result is handled back on the caller's context so
    // LiveData can be set directly.
    val resultChangePassword = withContext(Dispatchers.IO) { changePasswordRepository.changePassword(oldPassword, newPassword) }
    when(resultChangePassword) {
        is Result.Success -> {
            // Any unparsable reply or missing nested field counts as a failed change instead of
            // crashing.
            val result =  try {
                //Recibo el resultado de la consulta
                val jsonObject = JSONObject(resultChangePassword.data.d.d)
                //Retorno si la consulta fue exitosa
                jsonObject.getString(resultKey) == "true"
            } catch ( jsonException: JSONException) {
                false
            } catch ( nullPointerException: NullPointerException){

                false
            }
            // Same event is used for parse failures and request failures, so the screen cannot
            // tell them apart.
            this.result.value = result
        }
        is Result.Failure -> result.value = false
    }
}

/** The change as the dispatchers launch it (ActionClickListener 8): the view model's [changePassword]. */
class ChangePasswordContinuation(
    private val viewModel: DataAccessSettingsViewModel,
    private val oldPassword: String,
    private val newPassword: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.changePassword(oldPassword, newPassword)
}
