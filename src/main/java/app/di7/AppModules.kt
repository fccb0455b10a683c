/*
 * Koin module that wires the rewards feature: one RewardsRepository definition and six rewards
 * ViewModels, each built from two injected arguments. Koin resolves every get() by the expected
 * type. The repository's settings and API dependencies must therefore be registered in some loaded
 * module, or resolution fails at runtime.
 */
package app.di7

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.repository.RewardsRepository
import app.rewards.viewmodel.GetRedeemAvailableViewModel
import app.rewards.viewmodel.HistoryRewardViewModel
import app.rewards.viewmodel.RedeemViewModel
import app.rewards.viewmodel.ReferralsViewModel
import app.rewards.viewmodel.RewardsHomeViewModel
import app.rewards.viewmodel.RewardsTutorialViewModel

val appModule = module {
    // factory builds a new RewardsRepository on every resolution instead of sharing one instance.
    factory {
        RewardsRepository(
            get(),
            settingsRepository = get(),
            rewardsApi = get()
        )
    }
    viewModel { RewardsTutorialViewModel(get(), get()) }
    viewModel { RedeemViewModel(get(), get()) }
    viewModel {
        // The explicit type pins this get() to RewardsRepository for the second constructor
        // argument.
        val rewardsRepository: RewardsRepository = get()
        ReferralsViewModel(get(), rewardsRepository)
    }
    viewModel { HistoryRewardViewModel(get(), get()) }
    viewModel { RewardsHomeViewModel(get(), get()) }
    viewModel { GetRedeemAvailableViewModel(get(), get()) }
}
