package app.elbemex.di

import app.repository.SettingsRepository
import app.repository.profile.ChangeProfileAvatarRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import viewmodels.SaveProfilePhotoViewModel

/**
 * The profile photo editor's view model (EditImageActivity), which no module of the code defines;
 * its repository is BookingModule's.
 */
val profilePhotoModule: Module = module {
    viewModel {
        SaveProfilePhotoViewModel(get<SettingsRepository>(), get<ChangeProfileAvatarRepository>())
    }
}
