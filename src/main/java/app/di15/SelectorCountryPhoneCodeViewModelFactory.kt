package app.di15

import app.login.viewmodel.SelectorCountryPhoneCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SelectorCountryPhoneCodeViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val SelectorCountryPhoneCodeViewModelFactory: (Scope, ParametersHolder) -> SelectorCountryPhoneCodeViewModel = { scope, params ->
    SelectorCountryPhoneCodeViewModel(scope.get())
}
