/*
 * Parses a scanned QR JSON payload into a QRMachineRequest and passes it to the create-workout
 * view model. Loading is set before parsing. Any Gson exception, or a payload that Gson maps to
 * null, yields sendMachineRequest(null). A parsed request is first stamped with the CREATED mobile
 * origin id.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin

class QrReadCoroutine(
    private val viewModel: CreateNewWorkoutViewModel,
    private val qrJson: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block by the result dispatchers (as OnReadQrCoroutine). */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        viewModel.integrationState.value = CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(
            loading = true
        )

        // An unparsable QR payload is treated as no request
        val machineRequest = try {
            Gson().fromJson(qrJson, QRMachineRequest::class.java)
        } catch (e: Exception) {
            null
        }

        if (machineRequest == null) {
            viewModel.sendMachineRequest(null)
        } else {
            // Set on every parsed request, overriding any origin carried in the QR JSON.
            machineRequest.workoutMobileOrigin = WorkoutMobileOrigin.CREATED.id
            viewModel.sendMachineRequest(machineRequest)
        }
    }
}
