package com.zalnerix.common.entities.api.login

import com.zalnerix.common.entities.api.CentersData

/**
 * One user of the login answer with its access token and the centres it belongs to.
 */
data class LoginAccountsItem(
    val idUser: Int,
    val name: String,
    val lastname: String,
    val photoURL: String?,
    val token: String,
    val centers: List<CentersData>,
    val codeLanguage: String
)
