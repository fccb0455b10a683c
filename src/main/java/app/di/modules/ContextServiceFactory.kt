package app.di.modules

import app.repository.DietRepository
import app.diet.network.DietApi
import android.content.Context
import mv.a_2
import pv.h_2

internal object ContextServiceFactory :
    (h_2, a_2) -> DietRepository {
    /**
     * Builds a new DietRepository on every call from the Context and DietApi in the scope.
     */
    override fun invoke(scope: h_2, parameterHolder: a_2): DietRepository =
        DietRepository(
            context = scope.a(null, Context::class, null),
            dietApi = scope.a(null, DietApi::class, null)
        )
}
