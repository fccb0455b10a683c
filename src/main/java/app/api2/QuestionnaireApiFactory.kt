/*
 * Koin definition that gets the registered Retrofit and returns a proxy for QuestionnaireApi; it
 * fails if no Retrofit is registered in scope.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import questionnaire.QuestionnaireApi
import retrofit2.Retrofit

object QuestionnaireApiFactory : Function2<Scope, ParametersHolder, QuestionnaireApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestionnaireApi {
        val retrofit = scope.get<Retrofit>()
        val module = NetworkModule.module
        return retrofit.create(QuestionnaireApi::class.java)
    }
}
