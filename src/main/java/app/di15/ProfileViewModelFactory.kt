package app.di15

import android.content.Context
import app.login.viewmodel.LoginViewModelImpl
import mv.ParametersHolder
import pv.Scope

/**
 * ProfileViewModelFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val ProfileViewModelFactory: (Scope, ParametersHolder) -> LoginViewModelImpl = { scope, params ->
    val context: Context = scope.get()
    LoginViewModelImpl(context, scope.get(), scope.get(), scope.get())
}
