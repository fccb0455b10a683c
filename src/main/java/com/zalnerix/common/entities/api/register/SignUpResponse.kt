package com.zalnerix.common.entities.api.register

import com.zalnerix.common.entities.api.CentersData

/**
 * The new member answered by sign-up: id, access token, language and the member's centres.
 */
data class SignUpResponse(
    val idUser: Int,
    val token: String,
    val codeLanguage: String,
    val signUpCenters: List<CentersData>
)
