/*
 * Registers a new member. It clears the stored centres, then runs the sign-up request on the IO
 * dispatcher. On success it stores the member id, token, language, returned centre list, personal
 * data, and the chosen centre's id and name. signUpSuccess is set only after that storing, so
 * observers read data that is already saved.
 */
package app.login.viewmodel

import app.result.Result
import com.google.gson.Gson
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.api.register.toPersonalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUpDataCoroutine(
    private val viewModel: SignUpTermsConditionsViewModel,
    private val registerData: RegisterData,
    private val centerInfo: CenterRegisterInfo,
) {

    suspend operator fun invoke() {
        // Clearing comes before the request, so a failed sign-up still leaves no stored centres.
        viewModel.logoutRepositoryImpl.clearCenters()
        val response = withContext(Dispatchers.IO) {
            SignUpRemoteCoroutine(viewModel, registerData, centerInfo)()
        }
        if (response is Result.Success) {
            val signUpResponse = response.data

            with (viewModel.loginRepository) {
                setMemberId(signUpResponse.idUser.toString())
                setAccessToken(signUpResponse.token)
                setLanguage(signUpResponse.codeLanguage)

                // Gson turns the returned centre list into one JSON string for storage.
                val gson = Gson().toJson(signUpResponse.signUpCenters)
                saveCenters(gson)
            }

            viewModel.settingsRepository.savePersonalData(registerData.toPersonalData())

            with (viewModel.centersRepository) {
                setCenterId(centerInfo.id.toString())
                setCenterName(centerInfo.name)
            }
        }
        viewModel.signUpSuccess.value = response is Result.Success
    }

    class SignUpRemoteCoroutine(
        private val viewModel: SignUpTermsConditionsViewModel,
        private val registerData: RegisterData,
        private val centerInfo: CenterRegisterInfo,
    ) {

        suspend operator fun invoke() =
            viewModel.signUpRepository.signUp(registerData, centerInfo.publicToken)
    }
}
