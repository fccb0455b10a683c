/*
 * Koin definition that gets the registered Retrofit and returns a proxy for
 * InductionQuestionnaireApi, so its calls use the same base URL, client and interceptors.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import induction.InductionQuestionnaireApi
import retrofit2.Retrofit

object InductionQuestionnaireApiFactory : Function2<Scope, ParametersHolder, InductionQuestionnaireApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InductionQuestionnaireApi {
        val retrofit = scope.get<Retrofit>()
        val module = NetworkModule.module
        return retrofit.create(InductionQuestionnaireApi::class.java)
    }
}
