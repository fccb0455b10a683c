package app.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * The base URL held in the string resource [id] (app.network.getBaseUrl, called on a context).
 */
fun Context.getBaseUrl(@StringRes id: Int): String = app.network.getBaseUrl(this, id)
