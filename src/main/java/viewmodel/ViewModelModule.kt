package viewmodel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the app's shell (MainActivity).
 */
val viewModelModule = module {
    viewModel { MainViewModel(get(), get()) }
}
