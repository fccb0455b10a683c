/*
 * Fetches the centres open to sign-up on the IO dispatcher and posts them to the view model's
 * centers.
 */
package app.login.viewmodel

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetListCentersCoroutine(
    private val viewModel:RegisterViewModel
){
    suspend fun run(){
        val result = withContext(Dispatchers.IO){
            viewModel.signUpRepository.getCenterToSignUp()
        }
        if (result is Result.Success){
            viewModel.centers.value = result.data
        }else if(result is Result.Failure){
            // Null replaces any earlier list, so observers see the failure.
            viewModel.centers.value = null
        }
    }
}
