/*
 * Download listener that opens the chosen file path as a URI in a Custom Tab whose toolbar is
 * tinted with the app theme's primary color.
 */
package app.tracing

import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.toArgb
import app.healthtest.adapters.DownloadListener
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.healthtest.ui.fragments.tracing.TracingFragment

class BrowserLauncher(private val fragment: TracingFragment) : DownloadListener {
    override fun onSelected(filePath: String) {
        val context = fragment.requireContext()
        val colorPrimary = fragment.viewModel.settingsRepository.appTheme.primaryColor().toArgb()

        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(colorPrimary)//define custom color

            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(context, Uri.parse(filePath))
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.txt_url_browser_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
