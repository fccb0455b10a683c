/*
 * Builds BasculeMeasureViewModel, resolving its context and both repositories from the Koin graph.
 */
package app.di2

import app.health.weight.BasculeMeasureViewModel
import org.koin.core.definition.Definition

val BasculeMeasureViewModelFactory: Definition<BasculeMeasureViewModel> = {
    BasculeMeasureViewModel(
        context = get(),
        basculeConfigRepository = get(),
        settingsRepository = get(),
    )
}
