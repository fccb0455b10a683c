package app.di15

import app.login.viewmodel.SignUpSelectorCenterViewModel
import mv.ParametersHolder
import pv.Scope

/**
 * CheckoutViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val CheckoutViewModelFactory: (Scope, ParametersHolder) -> SignUpSelectorCenterViewModel = { scope, params ->
    SignUpSelectorCenterViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
