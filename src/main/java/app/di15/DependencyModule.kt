package app.di15

import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * DependencyModule: Dependency injection module definition.
 *
 * Declares the singletons and ViewModels required by the application using the Koin-like DI system.
 */
internal object DependencyModule {
    val MODULE = module {
        // Only this definition is single; each factory below builds a new instance per request, so
        // CentersRepository gets its own LoginRepository and SettingsRepository.
        single(definition = RepositoryFactory)
        // Dependencies are resolved by type through scope.get(), so each produced type must be
        // declared once here. The factory names do not match their types; SyncServiceFactory
        // builds LoginRepository.
        factory(definition = SyncServiceFactory)
        factory(definition = ProcessorFactory)
        factory(definition = ManagerFactory)
        factory(definition = ReaderFactory)
        factory(definition = WriterFactory)
        factory(definition = ValidatorFactory)
        factory(definition = AuthenticatorFactory)
        factory(definition = ClientFactory)
        factory(definition = SessionStoreFactory)
        factory(definition = CacheStoreFactory)
        factory(definition = PreferencesStoreFactory)
        factory(definition = LocalDataSourceFactory)
        factory(definition = DatabaseHelperFactory)
        // These view models are created through the Koin viewModel definition rather than as plain
        // factories.
        viewModel(definition = ProfileViewModelFactory)
        viewModel(definition = ListViewModelFactory)
        viewModel(definition = DetailViewModelFactory)
        viewModel(definition = SearchViewModelFactory)
        viewModel(definition = FilterViewModelFactory)
        viewModel(definition = CheckoutViewModelFactory)
        viewModel(definition = SettingsViewModelFactory)
        viewModel(definition = HomeViewModelFactory)
        viewModel(definition = LoginViewModelFactory)
        viewModel(definition = UserViewModelFactory)
    }
}
