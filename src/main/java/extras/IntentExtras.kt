package extras

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/** The Parcelable extra under [key] when it is a [clazz], else null (absent or of another type). */
fun <T : Parcelable> Intent.getExtra(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(key, clazz)
    else @Suppress("DEPRECATION") getParcelableExtra<Parcelable>(key)?.takeIf(clazz::isInstance)?.let(clazz::cast)

/** The Parcelable list extra under [key], keeping its [clazz] elements; null when absent. */
fun <T : Parcelable> Intent.getListExtra(key: String, clazz: Class<T>): List<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayListExtra(key, clazz)
    else @Suppress("DEPRECATION") getParcelableArrayListExtra<Parcelable>(key)?.filterIsInstance(clazz)
