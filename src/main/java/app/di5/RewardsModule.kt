package app.di5

import km.NotificationsHistoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object RewardsModule {
    val viewModelModule = module {
        viewModel {
            // Both constructor arguments are resolved from Koin by type, so their order must match
            // the view model's constructor.
            NotificationsHistoryViewModel(
                get(),
                get(),
            )
        }
    }
}
