package app.di15

import android.content.Context
import app.signup.SignUpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SignUpRepositoryFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val SignUpRepositoryFactory: (Scope, ParametersHolder) -> SignUpRepository = { scope, params ->
    val context: Context = scope.get()
    SignUpRepository(context, scope.get())
}
