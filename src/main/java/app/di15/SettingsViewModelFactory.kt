package app.di15

import app.login.viewmodel.VerifyViewModel
import mv.ParametersHolder
import pv.Scope

/**
 * SettingsViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val SettingsViewModelFactory: (Scope, ParametersHolder) -> VerifyViewModel = { scope, params ->
    VerifyViewModel(scope.get(), scope.get(), scope.get())
}
