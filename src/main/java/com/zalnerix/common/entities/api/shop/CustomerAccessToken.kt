package com.zalnerix.common.entities.api.shop

/** The member's access token for the web shop (appended to a product's link). */
data class CustomerAccessToken(val accessToken: String)
