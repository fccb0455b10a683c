package app.viewmodel.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val ViewModelModule = module {

    // Registers the view model so Koin ties its lifetime to the owning screen.
    viewModel(definition = ViewModelFactory)

}
