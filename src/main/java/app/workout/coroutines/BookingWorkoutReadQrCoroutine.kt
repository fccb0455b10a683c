package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin

suspend fun BookingWorkoutViewModel.readQr(qrBeacons: String?) {
    bookingWorkoutState.value = BookingWorkoutViewModel.BookingWorkoutState(
        loading = true,
        responseError = false
    )

    // Malformed JSON is turned into null by runCatching, so parsing never throws here.
    val qrMachineRequest = qrBeacons?.let {
        runCatching {
            Gson().fromJson(it, QRMachineRequest::class.java)
        }.getOrNull()
    }

    // An unreadable QR code is still reported, with a null request
    qrMachineRequest?.apply {
        // A parsed request is tagged as coming from booking before it is read.
        workoutMobileOrigin = WorkoutMobileOrigin.FROM_BOOKING.id
    }?.let { readQrMachine(it) } ?: readQrMachine(null)
}

/** The call above as a coroutine block, the form WorkoutEventListener kind 4 constructs and launches. */
class BookingWorkoutReadQrCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val qrBeacons: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.readQr(qrBeacons) }
}
