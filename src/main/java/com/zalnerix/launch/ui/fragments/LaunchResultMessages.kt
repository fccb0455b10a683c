package com.zalnerix.launch.ui.fragments

/**
 * The launch errors that send the member to the web view: an expired or refused token (HTTP 401)
 * and a request that could not reach the server.
 */
internal fun String.isErrorTokenResult(): Boolean = contains("401")

internal fun String.isNoConnectionOrTimeOutResult(): Boolean =
    contains("timeout", ignoreCase = true) || contains("Unable to resolve host")
