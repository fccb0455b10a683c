package app.di15

import android.content.Context
import app.login.viewmodel.LoginViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LoginViewModelImplFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val LoginViewModelImplFactory: (Scope, ParametersHolder) -> LoginViewModelImpl = { scope, params ->
    val context: Context = scope.get()
    LoginViewModelImpl(context, scope.get(), scope.get(), scope.get())
}
