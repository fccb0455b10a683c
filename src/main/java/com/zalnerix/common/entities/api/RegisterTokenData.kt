package com.zalnerix.common.entities.api

/**
 * The push token sent to the notifications service (viewmodel.MessagingRepository.registerToken).
 */
class RegisterTokenData(val token: String)
