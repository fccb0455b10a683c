/*
 * Declares the Koin bindings: the preferences and repository are factories, so each request gets a
 * new instance, while HomeViewModel is a viewModel tied to its owner's lifecycle.
 */
package app.di3

import app.prefs.TokenRegisterPreferences
import app.repository.TokenRegisterRepository
import app.home.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

val AppModuleDefinition:ModuleDeclaration={
    factory<TokenRegisterPreferences>(definition = ContextDefinition)

    factory<TokenRegisterRepository>(definition = ServiceDefinition)

    viewModel<HomeViewModel>(definition = ViewModelDefinition)

}
