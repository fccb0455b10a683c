package app.api2

import api.BookActivityApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: builds the Retrofit service from the scope's Retrofit; parameters are ignored.
 */
internal object BookActivityApiFactory : (Scope, ParametersHolder) -> BookActivityApi {
    override fun invoke(p1: Scope, p2: ParametersHolder): BookActivityApi {
        return p1.get<Retrofit>().create(BookActivityApi::class.java)
    }
}
