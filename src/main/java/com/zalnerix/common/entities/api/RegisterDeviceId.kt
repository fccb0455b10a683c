/*
 * Holds a single device id, with no default, so one must always be given.
 */
package com.zalnerix.common.entities.api

data class RegisterDeviceId(
    val deviceId: String
)
