package util

import android.content.Context
import androidx.annotation.StringRes
import app.network.getBaseUrl

/** The base URL held in the string resource [id] (one of the R.string.url_* values). */
fun Context.getUrl(@StringRes id: Int): String = getBaseUrl(this, id)
