/*
 * Builds the MachinesRepository that BookingWorkoutViewModelFactory takes as its last argument,
 * from the Context and MachineApi resolved in the scope.
 */
package app.di6

import android.content.Context
import app.machines.repository.MachinesRepository
import attendance.MachineApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2

/**
 * Factory responsible for creating instances of [MachinesRepository].
 */
object MachinesRepositoryFactory : (Scope2, ParametersHolder) -> Any {
    override fun invoke(scope: Scope2, params: ParametersHolder): Any {
        // Params is never read; both arguments come from the scope by type.
        return MachinesRepository(
            scope.get<Context>(),
            scope.get<MachineApi>()
        )
    }
}
