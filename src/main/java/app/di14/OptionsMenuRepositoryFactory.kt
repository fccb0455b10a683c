package app.di14

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.network.api.OptionsMenuApi
import app.repository.OptionsMenuRepository
import app.repository.SettingsRepository

/**
 * Builds OptionsMenuRepository; constructor argument order must match the resolved types below.
 */
val OptionsMenuRepositoryFactory: (Scope, ParametersHolder) -> OptionsMenuRepository =
    { scope, _ ->
        OptionsMenuRepository(
            scope.get(Context::class, null, null),
            scope.get(OptionsMenuApi::class, null, null),
            scope.get(SettingsRepository::class, null, null)
        )
    }
