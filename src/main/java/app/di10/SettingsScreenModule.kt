package app.di10

import app.settings.viewmodel.AssistantConfigViewModel
import app.settings.viewmodel.BasculeConfigViewModel
import app.prefs.BasculeConfigPreferences
import app.network.api.DataDownloadApi
import app.network.api.LanguageApi
import app.repository.AccountRepository
import app.repository.DataDownloadSettingsRepositoryImpl
import app.repository.NotificationNoticesSettingsRepository
import app.repository.PersonalDataRepositoryImpl
import app.repository.healthsync.BasculeConfigFactory
import app.settings.repository.DeleteAccountRepository
import app.settings.viewmodel.DataAccessSettingsViewModel
import app.settings.viewmodel.DataDownloadSettingsViewModel
import app.settings.viewmodel.DeleteAccountViewModel
import app.settings.viewmodel.NotificationNoticesSettingsViewModel
import app.settings.viewmodel.PersonalInformationSettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import viewmodels.SelectMyCenterViewModel

/**
 * The settings menu's definitions while FeatureModules (which holds them with the other settings
 * screens') waits for those screens' classes; LogoutRepository and VersionPreferences come from
 * repositoryModule and homeModule.
 */
val settingsScreenModule = module {
    viewModel(definition = SettingsViewModelFactory)
    factory { BasculeConfigFactory(get(), get(), get(), get()) }
    factory { BasculeConfigPreferences(get()) }
    // the scale settings screen (FeatureModules.cacheModule names other parameters)
    viewModel { BasculeConfigViewModel(get(), get()) }
    // The terms screen's notification preference (FeatureModules.settingsModule defines it too)
    factory { NotificationNoticesSettingsRepository(get(), get(), get()) }
    // the notification settings screen (FeatureModules names it NotificationNoticesViewModel)
    viewModel { NotificationNoticesSettingsViewModel(get(), get(), get(), get()) }
    // the personal data screen (FeatureModules.sessionModule defines them with other constructors' parameters)
    viewModel { PersonalInformationSettingsViewModel(get(), get(), get()) }
    factory { PersonalDataRepositoryImpl(get(), get(), get()) }
    // the delete-account screen
    viewModel { DeleteAccountViewModel(get(), get()) }
    factory { DeleteAccountRepository(get(), get()) }
    // the password screen (FeatureModules.accountModule names it ChangePasswordViewModel, with other parameters)
    viewModel { DataAccessSettingsViewModel(get(), get()) }
    factory { AccountRepository(get(), get(), get()) }
    // the data download screen (FeatureModules.profileModule names it DataDownloadViewModel, with other parameters)
    viewModel { DataDownloadSettingsViewModel(get(), get()) }
    // the assistant (onboarding) switch (FeatureModules.profileModule names other parameters)
    viewModel { AssistantConfigViewModel(get(), get()) }
    factory { DataDownloadSettingsRepositoryImpl(get(), get(), get()) }
    factory<DataDownloadApi> { get<Retrofit>().create(DataDownloadApi::class.java) }
    // the language screen's view model and repository: DataModules.dataModule
    factory<LanguageApi> { get<Retrofit>().create(LanguageApi::class.java) }
    // the my-centre tab's centre choice (app/ads/ui CenterSelection)
    viewModel { SelectMyCenterViewModel(get(), get()) }
}
