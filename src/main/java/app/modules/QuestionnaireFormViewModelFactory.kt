/*
 * Koin definition that builds a QuestionnaireFormViewModel from the questionnaire and settings
 * repositories resolved in the given scope; parameters are unused.
 */
package app.modules

import induction.form.QuestionnaireFormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionnaireFormViewModelFactory: (Scope, ParametersHolder) -> QuestionnaireFormViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuestionnaireFormViewModel {
        return QuestionnaireFormViewModel(
            questionnaireRepository = scope.get(),
            settingsRepository = scope.get()
        )
    }

}
