/*
 * Builds a SettingsViewModel for Koin by resolving each of its five constructor dependencies from
 * the given scope; the parameters holder is not used.
 */
package app.di10

import app.settings.viewmodel.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelFactory : Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SettingsViewModel = SettingsViewModel(
        sharedPref = scope.get(),
        basculeConfigRepository = scope.get(),
        logoutRepository = scope.get(),
        faceRecognitionRepository = scope.get(),
        settingsRepository = scope.get(),
    )
}
