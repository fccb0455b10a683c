package com.zalnerix.common.entities.api.wallet

/**
 * The member's wallet: credits and the current subscription.
 */
data class WalletData(
    val memberInfo: WalletMemberInfo,
    val subscription: WalletSubscription
)

data class WalletMemberInfo(
    val amountCredits: Int
)

/**
 * subscriptionMember is null when the member has no plan; subscriptionCenter holds the texts of
 * the centre's plan.
 */
data class WalletSubscription(
    val subscriptionMember: SubscriptionMember?,
    val subscriptionCenter: SubscriptionCenter?
)

/**
 * The member's own subscription; callers only test whether it is present.
 */
class SubscriptionMember

data class SubscriptionCenter(
    val titlePromotion: String?,
    val subtitlePromotion: String?
)
