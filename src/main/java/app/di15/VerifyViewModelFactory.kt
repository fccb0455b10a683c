package app.di15

import app.login.viewmodel.VerifyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * VerifyViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val VerifyViewModelFactory: (Scope, ParametersHolder) -> VerifyViewModel = { scope, params ->
    VerifyViewModel(scope.get(), scope.get(), scope.get())
}
