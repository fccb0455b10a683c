/*
 * Opens an external app's autologin URL, or else its store page, first through the market scheme
 * and then through the https store link. A toast reports when all three fail. With no app, the
 * optional message is shown as a toast instead.
 */
package app.home.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ExternalApp

/**
 * Implements a function type, so callers invoke an instance like a lambda.
 */
class ExternalAppLauncher(val context: Context) : (ExternalApp?, String?) -> Unit {
    override fun invoke(app: ExternalApp?, message: String?) {
        app?.let {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.autologinUrl))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                context.startActivity(intent)
            } catch (_: Exception) {
                // Only ActivityNotFoundException is caught from here on, while the first attempt
                // catches any Exception.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageAndroid}")))
                } catch (error: ActivityNotFoundException) {
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageAndroid}"))
                        )
                    } catch (_: ActivityNotFoundException) {
                        null
                    }
                }
            }.apply {
                // The try expression is null only when the https fallback also fails, because
                // every startActivity call that succeeds yields Unit.
                if (this == null) {
                    Toast.makeText(
                        context,
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT).show()
                }
            }
            // Returning Unit keeps the let result non-null, so the message branch runs only when
            // app is null.
            Unit
        }?: run {
            message?.let { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
    }
}
