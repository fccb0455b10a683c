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
