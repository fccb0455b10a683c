/*
 * Builds ManualRegisterWeightRepository; AppModules registers it as a factory, so each lookup runs
 * this lambda again.
 */
package app.di2

import app.repository.healthsync.ManualRegisterWeightRepository
import org.koin.core.definition.Definition

val ManualRegisterWeightRepositoryFactory: Definition<ManualRegisterWeightRepository> = {
    ManualRegisterWeightRepository(
        context = get(),
        loginRepository = get(),
        sendWeightMeasurementsApi = get()
    )
}
