package com.zalnerix.common.entities.api.login

/**
 * One member account at one centre, as offered on the account selector (a user with two
 * centres has two).
 */
data class Account(
    val idUser: Int,
    val name: String,
    val photo: String?,
    val token: String,
    val centerId: Int,
    val centerName: String,
    val codeLanguage: String
)
