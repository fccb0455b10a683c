/*
 * Registers Koin definitions: a new ForegroundPreferences per lookup and LaunchViewModel.
 */
package app.di11

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModules2 = module {
    factory(definition = ForegroundPreferencesFactory)
    viewModel(definition = LaunchViewModelFactory)
}
