package app.utils

import android.content.Context
import androidx.annotation.StringRes

/** The base URL held in the string resource [id] (one of the R.string.url_* values). */
fun Context.getBaseUrl(@StringRes id: Int): String = app.network.getBaseUrl(this, id)

/** The string resource [id] formatted with the selected centre's id (a text without a placeholder stays as it is). */
fun Context.stringWithSelectedCenter(@StringRes id: Int): String =
    getString(id, app.prefs.SelectedCenterPreferences(this).getCenterId())
