/*
 * Builds a CustomAppRepository by resolving its context and API dependencies by type from the Koin
 * scope.
 */
package app.di15

import customapp.CustomAppRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DependencyModule registers this with single, so every injection shares one repository instead of
 * building a new one.
 */
internal val CustomAppRepositoryFactory: (Scope, ParametersHolder) -> CustomAppRepository = { scope, params ->
    CustomAppRepository(context = scope.get(), customAppApi = scope.get())
}
