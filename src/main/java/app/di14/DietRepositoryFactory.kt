package app.di14

import android.content.Context
import app.network.api.OptionsMenuApi
import app.repository.OptionsMenuRepository
import app.repository.SettingsRepository

/**
 * Despite its name, this builds OptionsMenuRepository; constructor argument order must match the
 * resolved types below.
 */
val DietRepositoryFactory: Function2<pv.h_2, mv.a_2, OptionsMenuRepository> =
    { scope, _ ->
        OptionsMenuRepository(
            scope.a(null, Context::class, null),
            scope.a(null, OptionsMenuApi::class, null),
            scope.a(null, SettingsRepository::class, null)
        )
    }
