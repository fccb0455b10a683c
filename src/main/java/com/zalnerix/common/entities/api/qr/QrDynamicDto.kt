package com.zalnerix.common.entities.api.qr

/**
 * The dynamic QR answered by the gym's API: value is the QR image, Base64-encoded.
 */
class QrDynamicDto(val value: String = "")
