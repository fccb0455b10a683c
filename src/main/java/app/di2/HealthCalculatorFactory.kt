package app.di2

import app.health.HealthCalculator
import org.koin.core.definition.Definition

/**
 * Takes no arguments; HealthCalculator is a stateless object, so every injection point gets the same one.
 */
val HealthCalculatorFactory: Definition<HealthCalculator> = {
    HealthCalculator
}
