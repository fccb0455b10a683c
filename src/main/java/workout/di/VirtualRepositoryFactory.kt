package workout.di

import android.content.Context
import app.mapper.DalvoTixMapper
import app.repository.VirtualRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for VirtualRepository; resolves Context and DalvoTixMapper from the
 * requesting scope, ignoring any passed parameters.
 */
object VirtualRepositoryFactory: Function2<Scope, ParametersHolder, VirtualRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VirtualRepository {
        return VirtualRepository(
            scope.get<Context>(),
            scope.get<DalvoTixMapper>()
        )
    }
}
