/*
 * Click handler that opens a video's URL in a Custom Tab tinted with the app's primary colour. It
 * enables validation in the view model only when the launch succeeds. A video without a URL makes
 * the click do nothing.
 */
package app.classes.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import app.dalvotix.viewmodel.DalvoTixDetailsViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Video

internal class OpenVideoUrlAction(
    private val context: Context,
    private val video: Video,
    private val viewModel: DalvoTixDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        video.url?.let {
            val colorComponent = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
            // Any exception while building or launching the tab, such as no activity able to
            // handle the pinned package, shows a long toast and counts as failure.
            val success = try {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(colorComponent)
                val customTabsIntent = builder.build()
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                customTabsIntent.launchUrl(context, Uri.parse(it))
                true
            } catch (e: Exception) {
                val toast = Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG)
                toast.show()
                false
            }
            // On success it passes true as the first argument and re-passes the current validated
            // flag, so only the enable flag changes.
            if (success) {
                viewModel.setIsEnableValidate(true, viewModel.mutableUiState.value.second.validated)
            }
        }
    }
}
