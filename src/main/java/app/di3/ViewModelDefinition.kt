/*
 * Builds HomeViewModel by resolving its five dependencies by type from the Koin scope; injection
 * parameters are ignored, and creation fails if any dependency lacks a binding.
 */
package app.di3

import app.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ViewModelDefinition = { scope: Scope, _: ParametersHolder ->
    HomeViewModel(
        notificationPushRepositoryImpl = scope.get(),
        registerTokenRepository = scope.get(),
        conversationActiveRepository = scope.get(),
        centerLocalPreferences = scope.get(),
        settingsRepository = scope.get()
    )
}
