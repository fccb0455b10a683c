/*
 * Builds the implementation that AppModules binds to ScaleProRepository, resolving context, login,
 * settings and weight-sending API.
 */
package app.di2

import app.repository.scalepro.ScaleProRepositoryImpl
import org.koin.core.definition.Definition

val ScaleProRepositoryImplFactory: Definition<ScaleProRepositoryImpl> = {
    ScaleProRepositoryImpl(
        context = get(),
        loginRepository = get(),
        settingsRepository = get(),
        sendWeightMeasurementsApi = get()
    )
}
