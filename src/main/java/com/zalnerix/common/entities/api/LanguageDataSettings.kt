package com.zalnerix.common.entities.api

/**
 * One language the app can be set to; selected is set by the app (not sent by the API) to mark
 * the current one.
 */
data class LanguageDataSettings(
    val id: Int,
    val codeLanguage: String,
    val languageName: String,
    var selected: Boolean = false
)
