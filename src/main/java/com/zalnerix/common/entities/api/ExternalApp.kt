package com.zalnerix.common.entities.api

/**
 * A partner app of the centre (LoyaltyApi): the link that opens it signed in, and its Android
 * package for the store listing when it is not installed.
 */
data class ExternalApp(
    val autologinUrl: String? = null,
    val packageAndroid: String? = null
)
