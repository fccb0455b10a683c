package app.di2

import app.prefs.DeviceIdPreferences
import app.repository.healthsync.SyncDataFitRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What appModules (AppModules.kt, registered in App) lacks: the activity-tracker sync's repository
 * and the device id preferences, which no module of the code defines.
 */
val weightEntryModule: Module = module {
    factory { SyncDataFitRepository(get(), get(), get(), get()) }
    factory { DeviceIdPreferences(get()) }
}
