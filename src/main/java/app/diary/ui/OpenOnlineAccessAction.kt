/*
 * Makes the click handler for a booking's online access. When the URL contains one of two zoom.us
 * prefixes, it is handed to an external viewer through ACTION_VIEW. Any other URL opens in
 * WebViewActivity, which also receives the app's primary colour. A null URL shows the given toast
 * instead.
 */
package app.diary.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.externalactivity.ExternalActivityViewModel
import com.zalnerix.common.ui.activities.WebViewActivity
import nav.externalactivities.NavExternalActivitiesArgs

fun OpenOnlineAccessAction(
    bookingItem: NavExternalActivitiesArgs,
    context: Context,
    toastMessage: String,
    viewModel: ExternalActivityViewModel
): () -> Unit = {
    val url = bookingItem.bookingAction.url
    if (url != null) {
        println(url)
        if (url.contains("https://zoom.us") ||
            url.contains("https://us02web.zoom.us")
        ) {
            // The URL is split on spaces and only the first piece is opened, so any text after a
            // space is dropped.
            val link = url.split(" ")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link[0]))
            context.startActivity(intent)
        } else {
            // WebViewActivity gets the full, unsplit URL under "URL_CUSTOM" and the primary colour
            // under "CUSTOM_COLOR".
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("URL_CUSTOM", url)
            intent.putExtra("CUSTOM_COLOR", viewModel.settingsRepository.customAppRepository.getPrimaryColor())
            context.startActivity(intent)
        }
    } else {
        // A blank but non-null URL does not reach this branch; it goes through the
        // activity-opening path above.
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
    }
}
