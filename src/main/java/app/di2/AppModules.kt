/*
 * Registers the app's Koin bindings: five repository and helper definitions as factories, so each
 * lookup runs the definition again, and ten view model definitions through Koin's Android view
 * model support. Each definition lambda lives in its own file in this package.
 */
package app.di2

import app.repository.scalepro.ScaleProRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val appModules: Module = module {

    factory(definition = SendWeightMeasurementsRepositoryFactory)
    factory(definition = ManualRegisterWeightRepositoryFactory)
    factory(definition = HealthCalculatorFactory)
    // The explicit type argument binds the ScaleProRepository interface; without it, Koin would
    // register only the ScaleProRepositoryImpl type the definition returns.
    factory<ScaleProRepository>(definition = ScaleProRepositoryImplFactory)
    factory(definition = HealthTestRepositoryFactory)

    viewModel(definition = BasculeMeasureViewModelFactory)
    viewModel(definition = WeightClassicDetailViewModelFactory)
    viewModel(definition = WeigingHistoryViewModelFactory)
    viewModel(definition = WeightViewModelFactory)
    viewModel(definition = FitSyncViewModelFactory)
    viewModel(definition = ManualRegisterWeightViewModelFactory)
    viewModel(definition = WeightScaleViewModelFactory)
    viewModel(definition = WeightDetailsProViewModelFactory)
    viewModel(definition = LastWeightViewModelFactory)
    viewModel(definition = GetWeightProDetailsViewModelFactory)

}
