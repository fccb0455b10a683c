package app.di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {
    // Every definition is registered in the root scope as a factory.
    val modules = module {
        // Every view model factory below asks the scope for DietRepository, so removing this line
        // leaves them without it unless another module supplies one.
        factory(definition = DietRepositoryFactory)
        viewModel(definition = DietViewModelFactory)
        viewModel(definition = DietLOPDViewModelFactory)
        viewModel(definition = GenerateDietViewModelFactory)
        viewModel(definition = DietHomeViewModelFactory)
    }

}
