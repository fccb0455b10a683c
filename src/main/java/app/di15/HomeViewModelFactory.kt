package app.di15

import app.login.viewmodel.SignUpTermsConditionsViewModel
import mv.ParametersHolder
import pv.Scope

/**
 * HomeViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val HomeViewModelFactory: (Scope, ParametersHolder) -> SignUpTermsConditionsViewModel = { scope, params ->
    SignUpTermsConditionsViewModel(scope.get())
}
