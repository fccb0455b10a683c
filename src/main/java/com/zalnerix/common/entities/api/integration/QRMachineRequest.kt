package com.zalnerix.common.entities.api.integration

/**
 * What a gym machine's QR code holds (JSON), sent to the attendance service to log the member in on
 * that machine; [workoutMobileOrigin] says which kind of workout the member scanned it from.
 */
data class QRMachineRequest(
    val idMachine: String? = null,
    val code: String? = null,
    var workoutMobileOrigin: Int? = null,
)

