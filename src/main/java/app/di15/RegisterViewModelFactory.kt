package app.di15

import app.login.viewmodel.RegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RegisterViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val RegisterViewModelFactory: (Scope, ParametersHolder) -> RegisterViewModel = { scope, params ->
    RegisterViewModel(scope.get(), scope.get())
}
