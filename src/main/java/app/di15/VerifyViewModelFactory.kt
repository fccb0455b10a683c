package app.di15

import app.login.viewmodel.VerifyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SettingsViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val SettingsViewModelFactory: (Scope, ParametersHolder) -> VerifyViewModel = { scope, params ->
    VerifyViewModel(scope.get(), scope.get(), scope.get())
}
