package app.diet.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers the health test repository and the view models built from it.
 */
val DietModule = module {
        // The repository is a factory, so each view model resolution gets a new
        // HealthTestRepository instance.
        factory(definition = NutritionRepositoryFactory)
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
        viewModel(definition = DietViewModelDefinitionF)
}
