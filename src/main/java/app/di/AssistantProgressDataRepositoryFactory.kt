/*
 * Koin definition that builds AssistantProgressDataRepository from Context, LoginPreferences and
 * AssistantProgressService, passed in that constructor order. The parameters holder is ignored,
 * and each dependency must be resolvable in the scope.
 */
package app.di

import android.content.Context
import app.home.api.AssistantProgressService
import app.prefs.LoginPreferences
import home.repository.AssistantProgressDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val AssistantProgressDataRepositoryFactory: (Scope, ParametersHolder) -> AssistantProgressDataRepository = { scope: Scope, params: ParametersHolder ->
    AssistantProgressDataRepository(
        scope.get<Context>(),
        scope.get<LoginPreferences>(),
        scope.get<AssistantProgressService>()
    )
}
