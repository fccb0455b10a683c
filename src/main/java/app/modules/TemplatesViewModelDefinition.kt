/*
 * Koin definition that constructs a TemplatesViewModel from the login, session and settings
 * repositories found in the scope.
 */
package app.modules

import induction.form.TemplatesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TemplatesViewModelDefinition: (Scope, ParametersHolder) -> TemplatesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TemplatesViewModel {
        return TemplatesViewModel(
            loginRepository = scope.get(),
            sessionRepository = scope.get(),
            settingsRepository = scope.get()
        )
    }
}
