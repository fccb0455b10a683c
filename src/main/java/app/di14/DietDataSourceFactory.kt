package app.di14

import android.content.Context
import app.accountselector.AccountSelectorRepository
import app.network.api.LoginApi
import app.prefs.TokenListPreferences

/**
 * Despite its name, this builds AccountSelectorRepository from a context, token preferences and
 * the login API.
 */
val DietDataSourceFactory: Function2<pv.h_2, mv.a_2, AccountSelectorRepository> =
    { scope, _ ->
        AccountSelectorRepository(
            scope.a(null, Context::class, null),
            scope.a(null, TokenListPreferences::class, null),
            scope.a(null, LoginApi::class, null)
        )
    }
