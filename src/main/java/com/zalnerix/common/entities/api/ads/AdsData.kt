package com.zalnerix.common.entities.api.ads

/**
 * One ad (commercial) for the member. type is an AdsType id: a SECTION ad leads to the gym
 * section numbered section, a WEB ad opens url. ctaText is the button's text, when it has one.
 */
data class AdsData(
    val id: String,
    val type: Int,
    val section: Int?,
    val url: String?,
    val ctaText: String?,
    val photo: AdsPhoto?
)

/** The ad's picture. */
data class AdsPhoto(val url: String?)
