package com.zalnerix.common.entities.api

/**
 * One contact card of the my-centre tab: its kind and the field that kind uses (phone, position and
 * name, email, web address, social pages).
 */
data class CenterContactData(
    val typeContact: TypeContact,
    val phoneNumber: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val name: String? = null,
    val email: String? = null,
    val urlSite: String? = null,
    val facebook: String? = null,
    val instagram: String? = null
)
