/*
 * Koin module: each request creates a new AdsPreferences and a new AdsRepository, while
 * AdsViewModel is a lifecycle-bound view model definition.
 */
package app.di

import app.diary.legacy.AdsViewModel
import app.prefs.AdsPreferences
import app.repository.AdsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val adsModule = module {
    factory { AdsPreferences(get()) }
    factory { AdsRepository(get(), get(), get()) }
    viewModel { AdsViewModel(get()) }
}
