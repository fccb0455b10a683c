package com.zalnerix.common.entities.api

/**
 * The member's answer sent to the gym's API: whether the data-protection terms (LOPD) are accepted,
 * or whether push notifications are wanted, by the call it is sent with.
 */
data class ParamsNotificationPushLopd(val accepted: Boolean)
