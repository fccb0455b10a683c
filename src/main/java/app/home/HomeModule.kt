package app.home

import app.data.polls.PollsRepository
import app.prefs.CenterLocalPreferences
import app.prefs.VersionPreferences
import app.repository.ConversationActiveRepository
import app.repository.NotificationPushRepository
import org.koin.dsl.module

/**
 * What the home screen's view model needs besides app.di3's definitions: the kept push, the chat's
 * new-message state, the centre's local preferences and the version preferences of the token
 * registration; and the polls' repository.
 */
val homeModule = module {
    factory { NotificationPushRepository(get()) }
    factory { ConversationActiveRepository(get(), get(), get()) }
    factory { CenterLocalPreferences(get()) }
    factory { VersionPreferences(get()) }
    // the polls' repository, until app/di/SecondaryModule (which also binds it) is in
    factory { PollsRepository(get(), get(), get()) }
}
