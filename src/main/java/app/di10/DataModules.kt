/*
 * Declares a Koin module binding a language-change view model and a cache repository, whose
 * constructor arguments Koin resolves by type on creation.
 */
package app.di10

import app.repository.CacheRepository
import app.settings.viewmodel.ChangeLanguageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DataModules {
    val dataModule = module {
        viewModel {
            ChangeLanguageViewModel(
                context = get(),
                changeLanguageRepository = get(),
                settingsRepository = get()
            )
        }

        // Factory scope: each lookup builds a new instance.
        factory {
            CacheRepository(
                context = get(),
                languageApi = get(),
                loginPreferences = get()
            )
        }


    }
}
