/*
 * Koin definition that builds LegacyAccessChatDiaryViewModel from the scope's
 * ConversationActiveRepository and takes nothing from the parameters holder; resolution fails if
 * no repository is registered.
 */
package app.di

import app.diary.legacy.LegacyAccessChatDiaryViewModel
import app.repository.ConversationActiveRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val AccessChatDiaryViewModelFactory: (Scope, ParametersHolder) -> LegacyAccessChatDiaryViewModel = { scope: Scope, params: ParametersHolder ->
    LegacyAccessChatDiaryViewModel(scope.get<ConversationActiveRepository>())
}
