package app.di15

import app.login.viewmodel.CreateNewPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CreateNewPasswordViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val CreateNewPasswordViewModelFactory: (Scope, ParametersHolder) -> CreateNewPasswordViewModel = { scope, params ->
    CreateNewPasswordViewModel(scope.get(), scope.get())
}
