/*
 * Builds HealthTestRepository from context, info message preferences and health test API resolved
 * through Koin.
 */
package app.di2

import app.repository.HealthTestRepository
import org.koin.core.definition.Definition

val HealthTestRepositoryFactory: Definition<HealthTestRepository> = {
    HealthTestRepository(
        context = get(),
        infoMessagePreferences = get(),
        healthTestApi = get()
    )
}
