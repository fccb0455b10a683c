package app.di14

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Module that registers each factory of this package under the type it creates.
 */
val centerModule = module {
    // Each entry binds a factory to the class it returns, so lookups are by the built type, not by
    // the factory name.
    factory(definition = CenterLocalPreferencesFactory)
    factory(definition = OptionsMenuRepositoryFactory)
    factory(definition = CenterRepositoryFactory)
    factory(definition = ExternalAppsRepositoryFactory)
    factory(definition = AccountSelectorRepositoryFactory)
    factory(definition = CenterViewModelFactory)
    // The last registration goes through a different helper than the six above but uses the same
    // arguments.
    viewModel(definition = AccountSelectorViewModelFactory)
}
