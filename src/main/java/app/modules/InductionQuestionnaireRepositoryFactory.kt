/*
 * Koin definition that builds an InductionQuestionnaireRepository from the scope's Context and
 * questionnaire API, ignoring any parameters passed at injection time.
 */
package app.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import questionnaire.InductionQuestionnaireRepository

object InductionQuestionnaireRepositoryFactory: (Scope, ParametersHolder) -> InductionQuestionnaireRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder):
            InductionQuestionnaireRepository {
        return InductionQuestionnaireRepository(
            context = scope.get(),
            inductionQuestionnaireApi = scope.get()
        )
    }
}
