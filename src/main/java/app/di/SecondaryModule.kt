/*
 * Registers polls dependencies with Koin and builds its view models with explicit lambdas instead
 * of constructor references.
 */
package app.di

import app.data.polls.PollsRepository
import app.diary.legacy.PollsLegacyViewModel
import app.diary.viewmodel.CustomPollControlViewModel
import app.diary.viewmodel.PollExperienceRewardsViewModel
import app.diary.viewmodel.PollRewardsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

object SecondaryModule {
    val module = module {
        factoryOf(::PollsRepository)

        // Both constructor arguments are resolved by type from the loaded modules.
        viewModel { PollsLegacyViewModel(get(), get()) }
        viewModel { CustomPollControlViewModel() }
        // Requests for PollRewardsViewModel receive a PollExperienceRewardsViewModel.
        viewModel<PollRewardsViewModel> { PollExperienceRewardsViewModel() }
    }
}
