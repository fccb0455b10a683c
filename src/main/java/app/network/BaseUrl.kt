package app.network

import android.content.Context
import androidx.annotation.StringRes

/**
 * The base URL held in the string resource [id] (one of the R.string.url_* values). Every request
 * still passes the OkHttp client, where BackendRedirectInterceptor may point it at another server.
 */
fun getBaseUrl(context: Context, @StringRes id: Int): String = context.getString(id)
