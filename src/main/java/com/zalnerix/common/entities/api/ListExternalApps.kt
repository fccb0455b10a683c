package com.zalnerix.common.entities.api

/**
 * The centre's partner apps kept with the settings (auto-login list): a button text, an image and
 * the link that opens the app.
 */
class ListExternalApps : ArrayList<ExternalAppsData>()

data class ExternalAppsData(
    val btnText: String? = null,
    val urlImage: String = "",
    val endPoint: String? = null
)
