package com.zalnerix.common.entities.api

/** The outcome of sending a device's days: errorCode 0 when stored, -1 when the device is unknown. */
data class SyncDataFitResponse(val errorCode: Int)
