package com.zalnerix.common.entities.api.profile

/**
 * An image, base64-encoded, for the utilities service to store.
 */
data class SaveBase64Request(val base64: String)
