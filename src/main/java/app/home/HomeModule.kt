package app.home

import app.diary.viewmodel.TabDiaryViewModel
import app.prefs.FaceRecognitionPreferences
import wallet.viewmodel.LoyaltyComposeViewModel
import app.repository.FaceRecognitionRepository
import diary.home.DiaryHomeViewModel
import app.prefs.CenterLocalPreferences
import app.prefs.VersionPreferences
import app.repository.ConversationActiveRepository
import app.repository.NotificationPushRepository
import home.repository.AssistantProgressDataRepository
import home.repository.CurrentWeightRepository
import home.repository.GetSheduleTaskRepository
import home.repository.WorkoutResumeRepository
import org.koin.androidx.viewmodel.dsl.viewModel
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
    // the diary's repositories, until app/di/FeatureModule (which also binds them) is in
    factoryOf(::AssistantProgressDataRepository)
    factoryOf(::GetSheduleTaskRepository)
    factoryOf(::WorkoutResumeRepository)
    factoryOf(::CurrentWeightRepository)
    // the diary's day (app/di4/DiModule binds it with an obfuscated Koin call); the polls' repository and
    // view models are app/di's SecondaryModule's
    viewModel { DiaryHomeViewModel(get(), get()) }
    // the diary tab (app/di's adsModule binds the ads; the face recognition part its repository)
    factory { FaceRecognitionRepository(get(), get(), FaceRecognitionPreferences(get())) }
    // the my-centre tab's repositories and view model: app/di14's centerModule
    // the my-centre tab's loyalty option (its view model; no module of the sources binds it)
    viewModel { LoyaltyComposeViewModel(get(), get()) }
    viewModel { TabDiaryViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
