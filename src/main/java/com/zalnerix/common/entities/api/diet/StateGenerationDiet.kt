package com.zalnerix.common.entities.api.diet

/**
 * The outcome of a diet generation request (written from GenerateDietViewModel): success, or
 * the backend's error code and message.
 */
data class StateGenerationDiet(
    val success: Boolean,
    val errorCode: Int? = null,
    val message: String? = null
) {
    val status: Boolean get() = success
    val errorMessage: String? get() = message
}
