/*
 * Koin module for the health test screens. It registers one repository and its preferences as
 * factories, plus one view model per screen built by the factory objects. Every
 * HealthTestRepository request creates a new instance, which also needs a Context and a
 * HealthTestApi resolved from other modules in the same Koin application.
 */
package app.diet.di

import app.prefs.InfoMessagePreferences
import app.viewmodels.DietTodayViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val DietModule = module {
        // Registered with factory, not single, so each view model that resolves
        // HealthTestRepository gets its own repository.
        factory(definition = HealthTestRepositoryFactory)
        // the repository's preferences, registered nowhere else
        factory { InfoMessagePreferences(get()) }
        viewModel(definition = ProfileCustomizationViewModelFactory)
        viewModel(definition = WeightHistoryViewModelFactory)
        viewModel(definition = ParQViewModelFactory)
        viewModel(definition = TracingViewModelFactory)
        viewModel(definition = NutritionalAnalysisViewModelFactory)
        viewModel(definition = DownloadTestViewModelFactory)
        viewModel(definition = RockportTestViewModelFactory)
        viewModel(definition = CooperTestViewModelFactory)
        viewModel(definition = FlexibilityTestViewModelFactory)
        viewModel(definition = MeasurementsViewModelFactory)
        viewModel(definition = VO2TestViewModelFactory)
        viewModel(definition = StrengthTestViewModelFactory)
        viewModel(definition = BloodPressureTestViewModelFactory)
        // the diet consent screen's settings view model (app/di/FeatureModule registers it too; that module is not in)
        viewModel { DietTodayViewModel(get(), get()) }
        viewModel(definition = FitQuestViewModelFactory)
}
