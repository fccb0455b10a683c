package attendance

import com.zalnerix.common.entities.api.BooleanResponse
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The attendance service's machine integration (also MachineApiFactory), as app.machines.repository.
 * MachinesRepository calls it: the exercises a machine sent for a workout, whether it sent any, and the
 * member's login on a machine from its QR code.
 */
interface MachineApi {
    @GET
    fun searchWorkoutIntegration(@Url url: String): Deferred<List<WorkoutBlockDetail>>

    @GET
    fun getIsWorkoutIntegration(@Url url: String): Deferred<BooleanResponse>

    @POST
    fun loginQrMachine(@Url url: String, @Body request: QRMachineRequest): Deferred<Unit>
}
