package app.utils

import android.content.Context
import androidx.annotation.StringRes

/** The base URL held in the string resource [id] (one of the R.string.url_* values). */
fun Context.getBaseUrl(@StringRes id: Int): String = app.network.getBaseUrl(this, id)
