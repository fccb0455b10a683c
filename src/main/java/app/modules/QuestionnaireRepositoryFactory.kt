/*
 * Builds a QuestionnaireRepository by resolving its Context, API, login and settings dependencies
 * from the Koin scope.
 */
package app.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import questionnaire.QuestionnaireRepository

internal object QuestionnaireRepositoryFactory: (Scope, ParametersHolder) -> QuestionnaireRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestionnaireRepository {
        // The resolved QuestionnaireRepository is registered through factory, so a new one is
        // built on each call.
        return QuestionnaireRepository(
            context = scope.get(),
            questionnaireApi = scope.get(),
            loginRepository = scope.get(),
            settingsRepository = scope.get()
        )
    }
}
