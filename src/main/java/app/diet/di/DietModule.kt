package app.diet.di

import app.prefs.InfoMessagePreferences
import app.viewmodels.DietTodayViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers the health test repository and the view models built from it.
 */
val DietModule = module {
        // The repository is a factory, so each view model resolution gets a new
        // HealthTestRepository instance.
        factory(definition = NutritionRepositoryFactory)
        // the repository's preferences, registered nowhere else
        factory { InfoMessagePreferences(get()) }
        viewModel(definition = DietViewModelDefinitionH)
        viewModel(definition = DietViewModelDefinitionI)
        viewModel(definition = DietViewModelDefinitionJ)
        viewModel(definition = DietViewModelDefinitionK)
        viewModel(definition = DietViewModelDefinitionL)
        viewModel(definition = DietViewModelDefinitionM)
        viewModel(definition = DietViewModelDefinitionN)
        viewModel(definition = DietViewModelDefinitionO)
        viewModel(definition = NutritionViewModelDefinition)
        viewModel(definition = DietPlanViewModelDefinition)
        viewModel(definition = DietViewModelDefinitionC)
        viewModel(definition = DietViewModelDefinitionD)
        viewModel(definition = DietViewModelDefinitionE)
        // the diet consent screen's settings view model (app/di/FeatureModule registers it too; that module is not in)
        viewModel { DietTodayViewModel(get(), get()) }
        viewModel(definition = DietViewModelDefinitionF)
}
