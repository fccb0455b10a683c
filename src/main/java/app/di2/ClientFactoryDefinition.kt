package app.di2

import app.health.HealthCalculator
import org.koin.core.definition.Definition

/**
 * Takes no arguments, so every injection point gets a new HealthCalculator.
 */
val ClientFactoryDefinition: Definition<HealthCalculator> = {
    HealthCalculator()
}
