/*
 * Registers the workout feature's Koin definitions on a given module. The repository and its
 * mapper are factories, so each lookup builds a new instance. The two DalvoTix view models are
 * each built by their own factory object.
 */
package workout.di

import app.dalvotix.viewmodel.DalvoTixDetailsViewModel
import app.dalvotix.viewmodel.DalvoTixViewModel
import app.mapper.DalvoTixMapper
import app.repository.VirtualRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object WorkoutModuleInit: Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // New VirtualRepository instance on every request
        module.factory<VirtualRepository>(definition = VirtualRepositoryFactory)
        module.factory { DalvoTixMapper() }
        
        // ViewModels
        module.viewModel<DalvoTixDetailsViewModel>(definition = DalvoTixDetailsViewModelFactory)

        module.viewModel<DalvoTixViewModel>(definition = DalvoTixViewModelFactory)
    }
}
