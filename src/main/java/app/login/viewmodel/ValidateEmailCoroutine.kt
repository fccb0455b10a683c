/*
 * Asks the sign-up repository, on the IO dispatcher, whether an email can be used and turns the
 * answer into an EmailValidationState event on the view model. It can also be invoked as a suspend
 * function of a CoroutineScope that just calls run, so a launcher can pass the object itself as
 * the coroutine block.
 */
package app.login.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateEmailCoroutine @JvmOverloads constructor(
    private val viewModel:RegisterViewModel,
    private val email:String,
    private val secondaryValue:String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the dispatchers launch it (ClickDispatcher 17). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run(){
        val result = withContext(Dispatchers.IO){
            viewModel.signUpRepository.existsEmail(email, secondaryValue)
        }
        if (result is Result.Success){
            viewModel.events.value = EmailValidationState.EMAIL_VALIDATE
        }else if(result is Result.Failure){
            // Only an ErrorData failure carries a code; any other failure value is reported as a
            // server error.
            if (result.value is ErrorData){
                // 5303: the email is already in use
                if (result.value.code == 5303) {
                    viewModel.events.value = EmailValidationState.EMAIL_IN_USED
                } else {
                    viewModel.events.value = EmailValidationState.SERVER_ERROR
                }
            }else{
                viewModel.events.value = EmailValidationState.SERVER_ERROR
            }
        }
    }
}
