package app.di15

import app.login.viewmodel.SignUpSelectorCenterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CheckoutViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val CheckoutViewModelFactory: (Scope, ParametersHolder) -> SignUpSelectorCenterViewModel = { scope, params ->
    SignUpSelectorCenterViewModel(scope.get())
}
