package app.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** The Parcelable under key if it is a clazz, on every API level (getParcelable(key, clazz) is 33+). */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz)
    else @Suppress("DEPRECATION") getParcelable<Parcelable>(key)?.takeIf(clazz::isInstance)?.let(clazz::cast)
