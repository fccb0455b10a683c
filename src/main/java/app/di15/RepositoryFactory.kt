package app.di15

import customapp.CustomAppRepository
import mv.ParametersHolder
import pv.Scope

/**
 * Registered with single, so every scope.get() shares this one repository.
 */
internal val RepositoryFactory: (Scope, ParametersHolder) -> CustomAppRepository = { scope, params ->
    CustomAppRepository(context = scope.get(), api = scope.get())
}
