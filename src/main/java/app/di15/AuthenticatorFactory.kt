package app.di15

import android.content.Context
import app.signup.SignUpRepository
import mv.ParametersHolder
import pv.Scope

/**
 * AuthenticatorFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val AuthenticatorFactory: (Scope, ParametersHolder) -> SignUpRepository = { scope, params ->
    val context: Context = scope.get()
    SignUpRepository(context, scope.get())
}
