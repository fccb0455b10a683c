/*
 * Reacts to a download being picked by launching an ACTION_VIEW intent that carries Custom Tabs
 * extras, so a browser that supports them can show the page with a themed toolbar. The fragment
 * supplies both the context and the theme colour, so it must be attached when this runs. Any
 * exception while building or starting the intent ends in a long toast instead of a crash.
 */
package ui.microfit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import app.healthtest.adapters.DownloadListener
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.healthtest.ui.fragments.microfit.MicrofitFragment

/**
 * Opens a download URL in a custom tab tinted with the app's main color.
 */
internal class MicrofitBrowserOpener(private val fragment: MicrofitFragment) : DownloadListener {

    override fun onSelected(urlDownload: String) {
        val context = fragment.requireContext()
        // Converts the theme's Compose Color to an ARGB Int, the type the toolbar colour extra is
        // read as.
        val tbColor = fragment.viewModel.settingsRepository.appTheme.primaryColor().toArgb()
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The Custom Tabs protocol looks for the session key to treat a VIEW intent as a
            // custom tab request, even with a null binder. Without it, the page opens as a plain
            // browser view.
            val bdlExtra = Bundle().apply {
                BundleCompat.putBinder(
                    this, "android.support.customtabs.extra.SESSION", null
                )
            }
            intent.apply {
                this.putExtras(bdlExtra)
                this.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", tbColor)
                this.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                this.data = Uri.parse(urlDownload)
            }
            // If no installed app can handle the URL, the start fails and the catch below shows
            // the message.
            ContextCompat.startActivity(context, intent, null)
        } catch (ex: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.txt_url_browser_not_found),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
