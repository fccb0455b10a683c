package com.zalnerix.common.entities.api.wallet

/** One active plan on the wallet screen: the centre's promotion title and subtitle. */
data class PlanSubscription(
    val title: String,
    val subtitle: String?
)
