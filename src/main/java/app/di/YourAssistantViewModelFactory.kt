package app.di

import app.diary.legacy.LegacyYourAssistantViewModel
import app.prefs.BraveVanPreferences
import app.repository.CentersRepository
import home.repository.AssistantProgressDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs AssistantProgressDataRepository, so AssistantProgressDataRepositoryFactory's type must be registered in the
 * same scope chain.
 */
private val YourAssistantViewModelFactory: (Scope, ParametersHolder) -> LegacyYourAssistantViewModel = { scope: Scope, params: ParametersHolder ->
    LegacyYourAssistantViewModel(
        scope.get<BraveVanPreferences>(),
        scope.get<CentersRepository>(),
        scope.get<AssistantProgressDataRepository>()
    )
}
