/*
 * Builds SendWeightMeasurementsRepository from context, API, login and selected-center
 * preferences, all resolved through Koin; a missing binding fails at creation.
 */
package app.di2

import app.repository.healthsync.SendWeightMeasurementsRepository
import org.koin.core.definition.Definition

val SendWeightMeasurementsRepositoryFactory: Definition<SendWeightMeasurementsRepository> = {
    SendWeightMeasurementsRepository(
        context = get(),
        sendWeightMeasurementsApi = get(),
        loginPreferences = get(),
        selectedCenterPreferences = get()
    )
}
