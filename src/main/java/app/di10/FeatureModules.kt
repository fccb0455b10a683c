/*
 * Groups Koin definitions into eight modules, each registering one screen view model plus
 * factory-built repositories or preferences wrappers. No instance is made when a module is built;
 * each definition lambda runs only when Koin is asked for that type, and every get() resolves its
 * argument by type from all loaded modules. A get() whose type has no loaded definition fails when
 * its enclosing definition runs.
 */
package app.di10

import app.prefs.BasculeConfigPreferences
import app.prefs.VersionPreferences
import app.repository.AccountRepository
import app.repository.DataDownloadSettingsRepositoryImpl
import app.repository.LogoutRepository
import app.repository.NotificationNoticesSettingsRepository
import app.repository.PersonalDataRepositoryImpl
import app.repository.healthsync.BasculeConfigFactory
import app.settings.repository.CheckPropertyPermissionRepository
import app.settings.repository.DeleteAccountRepository
import app.settings.viewmodel.AssistantConfigViewModel
import app.settings.viewmodel.BasculeConfigViewModel
import app.settings.viewmodel.ChangePasswordViewModel
import app.settings.viewmodel.DataDownloadViewModel
import app.settings.viewmodel.DeleteAccountViewModel
import app.settings.viewmodel.NotificationNoticesViewModel
import app.settings.viewmodel.PersonalInformationSettingsViewModel
import app.settings.viewmodel.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The module values are properties of an object, so they are built once, when the object is first
 * accessed.
 */
object FeatureModules {

    val reportModule = module {
        // Koin infers each positional get() type from the matching constructor parameter, so
        // reordering parameters of different types needs no change here.
        viewModel { SettingsViewModel(get(), get()) }

        factory {
            // A factory, so every lookup constructs a new LogoutRepository and resolves all seven
            // dependencies again.
            LogoutRepository(inMemoryDatabaseDeleter = get(), navigationManager = get(), applicationContext = get(), personalInformationRepository = get(), rolePreference = get(), authRepository = get(), sessionChangeDispatcher = get())
        }

        // Built anew on each lookup around whatever appPreferences Koin provides.
        factory { VersionPreferences(appPreferences = get()) }
    }

    val settingsModule = module {
        viewModel {
            // Named arguments bind by parameter name, so renaming a constructor parameter breaks
            // this call at compile time.
            NotificationNoticesViewModel(
                appNavigationManger = get(),
                appResourcesModule = get(),
                appLogging = get(),
                notificationNoticesSetting = get()
            )
        }

        factory {
            // Each holder gets its own instance, so state kept inside it is not shared.
            NotificationNoticesSettingsRepository(
                appNavigatiOnManager = get(),
                appNoticesRepository = get(),
                onBookingConfigChangeDispatcher = get(),
                appPreferences = get()
            )
        }
    }

    val accountModule = module {
        viewModel {
            ChangePasswordViewModel(
                changePasswordRepository = get(),
                googleTokenService = get()
            )
        }

        factory {
            AccountRepository(
                deliveryAppApi = get(),
                passwordManager = get(),
                appDispatchers = get(),
                authenticationRepository = get(),
                refreshTokenPreferences = get()
            )
        }


    }

    val profileModule = module {

        viewModel {
            DataDownloadViewModel(
                dataDownloadSettingRepository = get(),
                appDispatchers = get()
            )
        }

        factory {
            // Bound only to the concrete class DataDownloadSettingsRepositoryImpl; a get() asking
            // for another type, such as an interface, will not match this definition without an
            // explicit bind.
            DataDownloadSettingsRepositoryImpl(
                permissionsApi = get(),
                appPreferences = get(),
                appDispatchers = get()
            )
        }
    }

    val sessionModule = module {

        viewModel {
            PersonalInformationSettingsViewModel(
                personalDataRepository = get(),
                appDispatchers = get(),
                googleTokenService = get()
            )
        }

        factory {
            PersonalDataRepositoryImpl(
                personalDataApi = get(),
                appDispatchers = get(),
                cacheDao = get(),
                appPreferences = get()
            )
        }
    }

    val cacheModule = module {
        viewModel {
            // BasculeConfigPreferences is defined in this module, so loading cacheModule supplies
            // it to both definitions here.
            BasculeConfigViewModel(
                basculeConfigFactory = get(),
                basculeConfigPreferences = get()
            )
        }

        factory {
            // Each lookup gets a new BasculeConfigFactory with its own BasculeConfigPreferences,
            // since that definition is also a factory.
            BasculeConfigFactory(
                personalDataApi = get(),
                basculeConfigPreferences = get(),
                basculeConfigMapper = get(),
                dispatchers = get()
            )
        }

        factory {
            BasculeConfigPreferences(appPreferences = get())
        }
    }

    val authModule = module {
        viewModel {
            AssistantConfigViewModel(
                permissionMoverSettings = get(),
                appPreferences = get()
            )
        }

        factory {
            CheckPropertyPermissionRepository(authApi = get(),appPreferences = get(),appDispatchers = get())
        }
    }

    val loginModule = module {

        viewModel {
            DeleteAccountViewModel(
                deleteAccountRepository = get(),
                googleTokenService = get()
            )
        }

        factory {
            // New repository per lookup; Koin matches it to the view model by type, not argument
            // name.
            DeleteAccountRepository(deleteAccountApi = get(), appDispatchers = get())
        }

    }

}
