package app.di15

import app.login.viewmodel.SignUpSelectorCenterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SignUpSelectorCenterViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val SignUpSelectorCenterViewModelFactory: (Scope, ParametersHolder) -> SignUpSelectorCenterViewModel = { scope, params ->
    SignUpSelectorCenterViewModel(scope.get())
}
