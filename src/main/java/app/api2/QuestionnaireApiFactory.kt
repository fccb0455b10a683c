package app.api2

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import questionnaire.QuestionnaireApi
import retrofit2.Retrofit

/**
 * Koin definition that gets the registered Retrofit and returns a proxy for QuestionnaireApi; it
 * fails if no Retrofit is registered in scope.
 */
object QuestionnaireApiFactory : Function2<Scope, ParametersHolder, QuestionnaireApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestionnaireApi {
        val param = scope as Scope
        val retrofit = param.get<Retrofit>(
            null as Qualifier?, null as ParametersDefinition?
        )
        val module = NetworkModule.module
        return retrofit.create(QuestionnaireApi::class.java)
    }
}
