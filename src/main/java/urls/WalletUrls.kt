package urls

import android.content.Context
import android.net.Uri
import com.proyecto.elcomplex.tgcustom.R

/**
 * The centre's EasyQuery page for the signed-in member: centre id and access token as query
 * parameters.
 */
fun buildWalletUrl(centerId: Int, context: Context, token: String): String =
    Uri.parse(context.getString(R.string.url_base_easy_query)).buildUpon()
        .appendQueryParameter("centerId", centerId.toString())
        .appendQueryParameter("token", token)
        .build().toString()
