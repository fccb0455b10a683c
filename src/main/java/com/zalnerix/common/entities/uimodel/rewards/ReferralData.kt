package com.zalnerix.common.entities.uimodel.rewards

/** A person the member referred and the step reached. */
data class ReferralData(
    val nameReferral: String = "",
    val typeReferrals: TypeReferrals = TypeReferrals.REGISTERED
)
