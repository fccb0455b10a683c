/*
 * Reads scanned QR text as JSON into a machine request, stamps it with the assigned workout origin
 * and passes it to the view model. Loading is published before parsing, so the UI shows progress
 * during the whole step.
 */
package app.workout.coroutines

import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The scanned QR text read as a machine's login request (also launched by SeeWorkoutResultCallback). */
class OnReadQrCoroutine(
    private val viewModel: SeeWorkoutViewModel,
    private val qrContent: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets this object be launched as a suspend block on a scope; the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.integrationState.value = WorkoutIntegrationEventState(loading = true)
        val scanQrResult = try {
            Gson().fromJson(qrContent, QRMachineRequest::class.java)
        } catch (ex: Exception) {
            // Any parse exception becomes null, so malformed QR text reaches processQrRequest as
            // null instead of throwing.
            null
        }
        if (scanQrResult == null) viewModel.processQrRequest(null)
        else {
            scanQrResult.workoutMobileOrigin = WorkoutMobileOrigin.ASSIGNED.id
            viewModel.processQrRequest(scanQrResult)
        }
    }

}
