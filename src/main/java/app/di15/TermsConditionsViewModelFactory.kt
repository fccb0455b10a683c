package app.di15

import android.content.Context
import app.login.viewmodel.TermsConditionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * TermsConditionsViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val TermsConditionsViewModelFactory: (Scope, ParametersHolder) -> TermsConditionsViewModel = { scope, params ->
    val context: Context = scope.get()
    TermsConditionsViewModel(context, scope.get(), scope.get(), scope.get())
}
