package app.di4

import android.content.Context
import api.MapsAndPlacesService
import mv.a_2
import pv.h_2
import waitinglist.MapsAndPlacesRepository

/**
 * Pairs the Context with MapsAndPlacesService resolved from s; params is unused.
 */
val MapsAndPlacesRepositoryFactory: (h_2, a_2) -> Any = { s: h_2, params: a_2 ->
    MapsAndPlacesRepository(s.a(null, Context::class, null) as Context, s.a(null, MapsAndPlacesService::class, null) as MapsAndPlacesService)
}
