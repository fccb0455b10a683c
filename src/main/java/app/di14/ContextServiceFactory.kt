package app.di14

import android.content.Context
import app.prefs.CenterLocalPreferences

/**
 * Resolves a Context from the scope each time this factory runs and passes it to the preferences
 * constructor.
 */
val ContextServiceFactory: Function2<pv.h_2, mv.a_2, CenterLocalPreferences> =
    { scope, _ ->
        CenterLocalPreferences(
            scope.a(null, Context::class, null)
        )
    }
