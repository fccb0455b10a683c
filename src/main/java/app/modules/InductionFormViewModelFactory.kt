/*
 * Builds an InductionFormViewModel for Koin by pulling each of its five dependencies from the
 * given scope; the parameters holder is ignored.
 */
package app.modules

import induction.form.InductionFormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InductionFormViewModelFactory: (Scope, ParametersHolder) -> InductionFormViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InductionFormViewModel {
        // Each scope.get() resolves by the named argument's declared type, so all five types must
        // be registered in the graph or resolution fails.
        return InductionFormViewModel(
            settingsRepository = scope.get(),
            braveVanPreferences = scope.get(),
            checkPropertyPermissionRepository = scope.get(),
            inductionQuestionnaireRepository = scope.get(),
            braveVanRepository = scope.get()
        )
    }

}
