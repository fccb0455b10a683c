package app.di2

import app.prefs.DeviceIdPreferences
import app.repository.healthsync.SyncDataFitRepository
import app.repository.scalepro.ScaleProRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The definitions of appModules (AppModules.kt) whose classes are in the build: the weighing
 * repositories, the manual weighing's and the activity-tracker sync's view models, the pro scale's
 * repository, the pro detail's view model and the pro weighing's save view model. appModules
 * itself waits for the scale and history view models (README, P11); once it is registered, this
 * module keeps only the sync repository and the device id preferences, which no module of the
 * code defines.
 */
val weightEntryModule: Module = module {
    factory(definition = ContextFactoryDefinition)
    factory(definition = ContextRepositoryFactoryDefinition)
    viewModel(definition = UserViewModelDefinition)
    viewModel(definition = ContextViewModelDefinition)
    viewModel(definition = ServiceViewModelDefinition)
    viewModel(definition = WeightDataViewModelDefinition)
    factory(definition = ClientFactoryDefinition)
    viewModel(definition = FormViewModelDefinition)
    factory<ScaleProRepository>(definition = ContextUseCaseFactoryDefinition)
    viewModel(definition = MultiDependencyViewModelDefinition)
    viewModel(definition = WeightEntryViewModelDefinition)
    factory { SyncDataFitRepository(get(), get(), get(), get()) }
    factory { DeviceIdPreferences(get()) }
    viewModel(definition = ContextUserViewModelDefinition)
    viewModel(definition = SingleDependencyViewModelDefinition)
}
