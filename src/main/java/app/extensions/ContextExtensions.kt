package app.extensions

import android.content.Context
import androidx.annotation.StringRes
import app.network.getBaseUrl

/** The base URL stored under the string resource id, as the Retrofit calls take it. */
fun Context.getUrl(@StringRes id: Int): String = getBaseUrl(this, id)
