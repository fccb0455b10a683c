package app.di2

import app.health.sync.FitSyncViewModel
import org.koin.core.definition.Definition

//Multiples dependency
val FitSyncViewModelFactory: Definition<FitSyncViewModel> = {
    FitSyncViewModel(
        context = get(),
        deviceIdPreferences = get(),
        syncDataFitRepository = get()
    )
}
