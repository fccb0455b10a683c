package app.elbemex.di

import android.content.Context
import app.prefs.SettingsPreferences
import app.repository.SettingsRepository
import app.repository.profile.ChangeProfileAvatarRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import profile.api.ProfileAvatarApi
import viewmodels.SaveProfilePhotoViewModel

/**
 * The profile photo editor's view model (EditImageActivity), which no module of the code defines,
 * and its repository. The repository's definition repeats BookingModule's one, which is not in
 * the build yet; once BookingModule is registered, its definition serves and this one goes.
 */
val profilePhotoModule: Module = module {
    factory {
        ChangeProfileAvatarRepository(
            get<Context>(),
            get<SettingsPreferences>(),
            get<ProfileAvatarApi>(),
        )
    }

    viewModel {
        SaveProfilePhotoViewModel(get<SettingsRepository>(), get<ChangeProfileAvatarRepository>())
    }
}
