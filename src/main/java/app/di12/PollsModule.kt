package app.di12

import app.qr.data.HttpEvleRixDynamicRepository
import app.qr.data.EvleRixDynamicRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import evlerix.GetEvleRixDynamicViewModel
import evlerix.BaseEvleRixViewModel
import wallet.WalletInfoRepository
import app.facerecognition2.FaceRecognitionConfigViewModel
import app.facerecognition2.SettingsViewModel
import app.repository.FaceRecognitionRepository
import app.prefs.FaceRecognitionPreferences
import wallet.viewmodel.PlansCreditsComposeViewModel
import wallet.viewmodel.SettingsComposeViewModel

val pollsModule = module {
    // Registered as a factory, so every injection builds a new repository instead of sharing one.
    factory<EvleRixDynamicRepository> {
        HttpEvleRixDynamicRepository(
            context = get(),
            evleRixDynamicApi = get()
        )
    }

    // The view model is built against the interface, so the repository above is supplied here.
    viewModel<BaseEvleRixViewModel> {
        GetEvleRixDynamicViewModel(
            settingsRepository = get(),
            qrDynamicRepository = get()
        )
    }

    // The wallet screen's view model and its repository (no other module registers them).
    factory { WalletInfoRepository(get(), get()) }
    viewModel { PlansCreditsComposeViewModel(get(), get(), get()) }
    // the wallet's tabs (ShopHighlightsScreen)
    viewModel { SettingsComposeViewModel(get(), get()) }

    // Face recognition: the facial ID's repository and the view models its screens ask for.
    factory { FaceRecognitionRepository(get(), get(), FaceRecognitionPreferences(get())) }
    viewModel { FaceRecognitionConfigViewModel(get(), get()) }
    viewModel { SettingsViewModel(get()) }
}
