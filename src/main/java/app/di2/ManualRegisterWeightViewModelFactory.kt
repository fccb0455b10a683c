/*
 * Builds ManualRegisterWeightViewModel; its repository argument can resolve through
 * ManualRegisterWeightRepositoryFactory, registered in AppModules.
 */
package app.di2

import app.health.weight.ManualRegisterWeightViewModel
import org.koin.core.definition.Definition

val ManualRegisterWeightViewModelFactory: Definition<ManualRegisterWeightViewModel> = {
    ManualRegisterWeightViewModel(
        settingsRepository = get(),
        manualRegisterWeightRepository = get(),
    )
}
