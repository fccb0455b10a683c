package app.di12

import app.qr.data.HttpEvleRixDynamicRepository
import app.qr.data.EvleRixDynamicRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import evlerix.GetEvleRixDynamicViewModel
import evlerix.EvleRixDynamicViewModel

val pollsModule = module {
    // Registered as a factory, so every injection builds a new repository instead of sharing one.
    factory<EvleRixDynamicRepository> {
        HttpEvleRixDynamicRepository(
            context = get(),
            qrDynamicApi = get()
        )
    }

    // The view model is built against the interface, so the repository above is supplied here.
    viewModel<EvleRixDynamicViewModel> {
        GetEvleRixDynamicViewModel(
            settingsRepository = get(),
            evleRixDynamicRepository = get()
        )
    }
}
