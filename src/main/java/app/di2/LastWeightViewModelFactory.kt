/*
 * Builds LastWeightViewModel, pulling both repositories from Koin whenever a view model is
 * created.
 */
package app.di2

import app.health.weight.LastWeightViewModel
import org.koin.core.definition.Definition

val LastWeightViewModelFactory: Definition<LastWeightViewModel> = {
    LastWeightViewModel(
        settingsRepository = get(),
        currentWeightRepository = get()
    )
}
