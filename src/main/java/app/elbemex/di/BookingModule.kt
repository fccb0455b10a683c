/*
 * Koin module wiring profile and health-sync classes. The two repositories are factories, so each
 * injection gets a new instance, while the three view models are declared with viewModel so Koin
 * ties them to the requesting owner's lifecycle. Every constructor argument is resolved by type
 * with get.
 */
package app.elbemex.di

import android.content.Context
import profile.api.ProfileAvatarApi
import app.repository.profile.ChangeProfileAvatarRepository
import app.repository.healthsync.HealthGraphicsPermissionProvider
import app.repository.healthsync.SyncDataFitRepository
import app.network.api.HealthGraphicsPermissionApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.prefs.LoginPreferences
import app.prefs.SettingsPreferences
import profile.progress.PermissionViewModel
import profile.progress.ProfileNameViewModel
import profile.progress.ProfileProgressViewModel
import app.repository.SettingsRepository
import home.repository.CurrentWeightRepository

object BookingModule {
    val bookingModule: Module = module {
        // Needs a Context, the permission API and login preferences; resolution fails at injection
        // time if any of them is not registered.
        factory {
            HealthGraphicsPermissionProvider(
                get<Context>(),
                get<HealthGraphicsPermissionApi>(),
                get<LoginPreferences>()
            )
        }

        factory {
            ChangeProfileAvatarRepository(
                get<Context>(),
                get<SettingsPreferences>(),
                get<ProfileAvatarApi>(),
            )
        }

        viewModel {
            ProfileNameViewModel(get<SettingsRepository>())
        }

        viewModel {
            // All four dependencies, including a Context, are resolved when the view model is
            // created.
            ProfileProgressViewModel(
                get<Context>(),
                get<CurrentWeightRepository>(),
                get<SyncDataFitRepository>(),
                get<SettingsRepository>()
            )
        }

        // The fragment is passed to each request, not kept: the view model outlives it on a rotation.
        viewModel {
            PermissionViewModel()
        }
    }
}
