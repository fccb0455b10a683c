package app.api2

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import induction.InductionQuestionnaireApi
import retrofit2.Retrofit

/**
 * Koin definition that gets the registered Retrofit and returns a proxy for
 * InductionQuestionnaireApi; it fails if no Retrofit is registered in scope.
 */
object InductionQuestionnaireApiFactory : Function2<Scope, ParametersHolder, InductionQuestionnaireApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InductionQuestionnaireApi {
        val param = scope as Scope
        val retrofit = param.get<Retrofit>(
            null as Qualifier?, null as ParametersDefinition?
        )
        val module = NetworkModule.module
        return retrofit.create(InductionQuestionnaireApi::class.java)
    }
}
