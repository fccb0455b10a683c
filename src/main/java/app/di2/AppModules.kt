package app.di2

import app.repository.scalepro.ScaleProRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val appModules: Module = module {

    // Factories give a new instance per resolve; view models below depend on these bindings.
    factory(definition = ContextFactoryDefinition)
    factory(definition = ContextRepositoryFactoryDefinition)
    factory(definition = ClientFactoryDefinition)
    // The explicit type binds the implementation to the interface; without it only
    // ScaleProRepositoryImpl is resolvable.
    factory<ScaleProRepository>(definition = ContextUseCaseFactoryDefinition)
    factory(definition = ContextServiceFactoryDefinition)

    // View models are scoped to their owner, so they survive configuration changes within it.
    viewModel(definition = ContextUserViewModelDefinition)
    viewModel(definition = WeightDataViewModelDefinition)
    viewModel(definition = ServiceViewModelDefinition)
    viewModel(definition = WeightDataEntryViewModelDefinition)
    viewModel(definition = ContextViewModelDefinition)
    viewModel(definition = UserViewModelDefinition)
    viewModel(definition = SingleDependencyViewModelDefinition)
    viewModel(definition = WeightEntryViewModelDefinition)
    viewModel(definition = FormViewModelDefinition)
    viewModel(definition = MultiDependencyViewModelDefinition)

}
