package app.di

import android.content.Context
import app.data.polls.PollsRepository
import app.prefs.SettingsPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import polls.PollsApi

/**
 * Produces a PollsRepository backed by PollsApi and SettingsPreferences.
 */
private val PollsRepositoryFactory: (Scope, ParametersHolder) -> PollsRepository = { scope: Scope, params: ParametersHolder ->
    PollsRepository(
        scope.get<Context>(),
        scope.get<PollsApi>(),
        scope.get<SettingsPreferences>()
    )
}
