/*
 * Builds a MapsAndPlacesRepository from the Context and MapsAndPlacesService resolved in the Koin
 * scope; MyReservationsViewModel and TextInputViewModel both depend on it.
 */
package app.di4

import android.content.Context
import api.MapsAndPlacesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import waitinglist.MapsAndPlacesRepository

val MapsAndPlacesRepositoryFactory: (Scope, ParametersHolder) -> MapsAndPlacesRepository = { s: Scope, params: ParametersHolder ->
    MapsAndPlacesRepository(s.get(Context::class) as Context, s.get(MapsAndPlacesService::class) as MapsAndPlacesService)
}
