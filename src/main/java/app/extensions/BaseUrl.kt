package app.extensions

import android.content.Context
import androidx.annotation.StringRes

/** The base URL named by the string resource [id] (app.network.getBaseUrl as a Context extension). */
fun Context.getBaseUrl(@StringRes id: Int): String = app.network.getBaseUrl(this, id)
