/*
 * Deletes the account on the IO dispatcher and posts true to result only for a Result.Success.
 */
package app.settings.viewmodel

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Si realiza se ejecuta la consulta
suspend fun DeleteAccountViewModel.deleteAccount() {
    val result = withContext(Dispatchers.IO) { deleteAccountRepository.deleteAccount() }
    this.result.value = result is Result.Success
}
