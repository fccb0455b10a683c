package com.zalnerix.common.entities.api.ads

/** What an ad's button does, by AdsData.type: SECTION opens a gym section, WEB opens the ad's url. */
enum class AdsType(val id: Int) {
    SECTION(1),
    WEB(2)
}
