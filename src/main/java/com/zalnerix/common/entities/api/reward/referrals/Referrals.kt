package com.zalnerix.common.entities.api.reward.referrals

/** The people the member brought in with the ambassador link, as the gym's API answers them. */
data class Referrals(
    val referrals: List<Referral> = emptyList()
)

/** One referral: the person's name and the step reached (REGISTERED, MEMBER). */
data class Referral(
    val name: String = "",
    val type: String = ""
)
