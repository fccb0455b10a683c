package app.navigation.extensions

import android.os.Bundle
import com.google.gson.Gson

/**
 * A navigation argument as NavRoute.buildRoute writes it (the value as JSON in a string argument),
 * read back as [clazz]; null when the bundle does not hold [key].
 */
fun <T> Bundle.getArgument(key: String, clazz: Class<T>): T? =
    getString(key)?.let { Gson().fromJson(it, clazz) }
