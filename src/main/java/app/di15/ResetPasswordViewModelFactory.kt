package app.di15

import android.content.Context
import app.login.viewmodel.ResetPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ResetPasswordViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val ResetPasswordViewModelFactory: (Scope, ParametersHolder) -> ResetPasswordViewModel = { scope, params ->
    val context: Context = scope.get()
    ResetPasswordViewModel(context, scope.get(), scope.get())
}
