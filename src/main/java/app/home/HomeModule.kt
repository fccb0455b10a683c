package app.home

import app.data.polls.PollsRepository
import app.prefs.CenterLocalPreferences
import app.prefs.VersionPreferences
import app.repository.ConversationActiveRepository
import app.repository.NotificationPushRepository
import home.repository.AssistantProgressDataRepository
import home.repository.CurrentWeightRepository
import home.repository.GetSheduleTaskRepository
import home.repository.WorkoutResumeRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * What the home screen's view model needs besides app.di3's definitions: the kept push, the chat's
 * new-message state, the centre's local preferences and the version preferences of the token
 * registration; and the diary's and polls' repositories.
 */
val homeModule = module {
    factory { NotificationPushRepository(get()) }
    factory { ConversationActiveRepository(get(), get(), get()) }
    factory { CenterLocalPreferences(get()) }
    factory { VersionPreferences(get()) }
    // the diary's and the polls' repositories, until app/di/FeatureModule and SecondaryModule (which
    // also bind them) are in
    factoryOf(::AssistantProgressDataRepository)
    factoryOf(::GetSheduleTaskRepository)
    factoryOf(::WorkoutResumeRepository)
    factoryOf(::CurrentWeightRepository)
    factory { PollsRepository(get(), get(), get()) }
}
