/*
 * Registers feature dependencies with Koin: five repositories as factories and eleven view models.
 * factoryOf creates a new instance on every injection, so no two consumers share a repository.
 * viewModelOf calls the referenced constructor and fills each parameter with get(), so every
 * constructor dependency must be declared in a loaded module.
 */
package app.di

import app.data.polls.PollsRepository
import app.diary.legacy.DietViewModel
import app.diary.legacy.LegacyAccessChatDiaryViewModel
import app.diary.legacy.LegacyLastWeightViewModel
import app.diary.legacy.LegacyYourAssistantViewModel
import app.diary.legacy.LegacyYourDiaryViewModel
import app.diary.legacy.MainDiaryViewModel
import app.diary.legacy.ShopDiaryViewModel
import app.diary.legacy.WorkoutResumeViewModel
import app.diary.viewmodel.TabDiaryViewModel
import app.viewmodels.DietTodayViewModel
import viewmodels.WeighingHistoryViewModel
import home.repository.AssistantProgressDataRepository
import home.repository.CurrentWeightRepository
import home.repository.GetSheduleTaskRepository
import home.repository.WorkoutResumeRepository
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

object FeatureModule {
    val module = module {
        factoryOf(::AssistantProgressDataRepository)
        factoryOf(::GetSheduleTaskRepository)
        factoryOf(::WorkoutResumeRepository)
        factoryOf(::CurrentWeightRepository)
        factoryOf(::PollsRepository)

        // View models are kept for the lifetime of their owning screen or navigation entry rather
        // than recreated on each lookup, and their constructor parameters come from definitions
        // such as the repositories above.
        viewModelOf(::DietViewModel)
        viewModelOf(::LegacyYourAssistantViewModel)
        viewModelOf(::DietTodayViewModel)
        viewModelOf(::LegacyLastWeightViewModel)
        viewModelOf(::WorkoutResumeViewModel)
        viewModelOf(::LegacyYourDiaryViewModel)
        viewModelOf(::LegacyAccessChatDiaryViewModel)
        viewModelOf(::ShopDiaryViewModel)
        viewModelOf(::TabDiaryViewModel)
        viewModelOf(::MainDiaryViewModel)
        viewModelOf(::WeighingHistoryViewModel)
    }
}
