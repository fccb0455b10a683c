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
        single(definition = CustomAppRepositoryFactory)
        // Dependencies are resolved by type through scope.get(), so each produced type must be
        // declared once here. The factory names do not match their types; LoginRepositoryFactory
        // builds LoginRepository.
        factory(definition = LoginRepositoryFactory)
        factory(definition = SettingsRepositoryFactory)
        factory(definition = CentersRepositoryFactory)
        factory(definition = ResetPasswordRepositoryFactory)
        factory(definition = ChangePasswordRepositoryFactory)
        factory(definition = AcceptLopdRepositoryFactory)
        factory(definition = SignUpRepositoryFactory)
        factory(definition = LoginPreferencesFactory)
        factory(definition = SettingsPreferencesFactory)
        factory(definition = SelectedCenterPreferencesFactory)
        factory(definition = DeviceIdPreferencesFactory)
        factory(definition = TokenListPreferencesFactory)
        factory(definition = AccountsPreferencesFactory)
        // These view models are created through the Koin viewModel definition rather than as plain
        // factories.
        viewModel(definition = LoginViewModelImplFactory)
        viewModel(definition = ResetPasswordViewModelFactory)
        viewModel(definition = TermsConditionsViewModelFactory)
        viewModel(definition = CreateNewPasswordViewModelFactory)
        viewModel(definition = RegisterViewModelFactory)
        viewModel(definition = SignUpSelectorCenterViewModelFactory)
        viewModel(definition = VerifyViewModelFactory)
        viewModel(definition = SignUpTermsConditionsViewModelFactory)
        viewModel(definition = AccountSelectorViewModelFactory)
        viewModel(definition = SelectorCountryPhoneCodeViewModelFactory)
    }
}
