package app.navigation

import android.os.Bundle
import com.google.gson.Gson

/**
 * Reads a route argument that NavRoute.buildRoute wrote as JSON; null when the key is missing or the
 * text is not a valid value of [type].
 */
fun <T> Bundle.deserialize(key: String, type: Class<T>): T? =
    getString(key)?.let { runCatching { Gson().fromJson(it, type) }.getOrNull() }
