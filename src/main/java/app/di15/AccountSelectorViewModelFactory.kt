package app.di15

import app.login.viewmodel.AccountSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AccountSelectorViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val AccountSelectorViewModelFactory: (Scope, ParametersHolder) -> AccountSelectorViewModel = { scope, params ->
    AccountSelectorViewModel(scope.get(), scope.get(), scope.get())
}
