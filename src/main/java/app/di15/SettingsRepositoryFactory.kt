package app.di15

import android.content.Context
import app.repository.SettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SettingsRepositoryFactory: Provides factory function.
 *
 * Small, focused factory used by the DI container to fulfil specific dependencies.
 */
internal val SettingsRepositoryFactory: (Scope, ParametersHolder) -> SettingsRepository = { scope, params ->
    val context: Context = scope.get()

    SettingsRepository(
        context,
        scope.get(),
        scope.get()
    )
}
