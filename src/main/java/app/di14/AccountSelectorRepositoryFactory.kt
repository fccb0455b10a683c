package app.di14

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.accountselector.AccountSelectorRepository
import app.network.api.LoginApi
import app.prefs.TokenListPreferences

/**
 * Builds AccountSelectorRepository from a context, token preferences and the login API.
 */
val AccountSelectorRepositoryFactory: (Scope, ParametersHolder) -> AccountSelectorRepository =
    { scope, _ ->
        AccountSelectorRepository(
            scope.get(Context::class, null, null),
            scope.get(TokenListPreferences::class, null, null),
            scope.get(LoginApi::class, null, null)
        )
    }
