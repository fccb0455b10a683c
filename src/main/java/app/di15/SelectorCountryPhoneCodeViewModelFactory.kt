package app.di15

import app.login.viewmodel.SelectorCountryPhoneCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * UserViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val UserViewModelFactory: (Scope, ParametersHolder) -> SelectorCountryPhoneCodeViewModel = { scope, params ->
    SelectorCountryPhoneCodeViewModel(scope.get())
}
