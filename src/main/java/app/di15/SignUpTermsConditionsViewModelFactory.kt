package app.di15

import app.login.viewmodel.SignUpTermsConditionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SignUpTermsConditionsViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val SignUpTermsConditionsViewModelFactory: (Scope, ParametersHolder) -> SignUpTermsConditionsViewModel = { scope, params ->
    SignUpTermsConditionsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
