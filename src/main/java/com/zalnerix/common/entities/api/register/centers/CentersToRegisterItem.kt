package com.zalnerix.common.entities.api.register.centers

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

/**
 * A centre open to sign-up: publicToken identifies it to the sign-up request, publicLOPDUrl is its
 * data-protection text.
 */
data class CentersToRegisterItem(
    val id: Int,
    val name: String,
    val publicToken: String,
    val publicLOPDUrl: String,
    val privacypolicy: String,
    val regionalConfiguration: RegionalConfigurationDataSettings?
) : java.io.Serializable {
    companion object {
        /** The placeholder selection before the user picks a centre. */
        fun emptyCenter() = CentersToRegisterItem(0, "", "", "", "", null)
    }
}
