package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The definitions of appModules (AppModules.kt) whose classes are in the build: the weighing
 * repositories and the manual weighing's view model. appModules itself waits for the scale and
 * history view models (README, P11); once it is registered, this module goes.
 */
val weightEntryModule: Module = module {
    factory(definition = ContextFactoryDefinition)
    factory(definition = ContextRepositoryFactoryDefinition)
    viewModel(definition = UserViewModelDefinition)
}
