/*
 * Same font-scale pinning as the ComponentActivity base, but for AppCompat activities. The wrapper
 * is applied when the context attaches, and onCreate afterwards overwrites fontScale and the
 * display metrics in place.
 */
package ui.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.gym.FontScaleWrapper

/**
 * Base AppCompatActivity that ignores system font scale.
 * Wraps the base context with FontScaleWrapper and resets the font scale to 1 on creation.
 */
open class FontScaleAppCompatActivity : AppCompatActivity() {

    /**
     * Final, so subclasses always get the wrapped context. When wrapping throws, the original
     * context is attached.
     */
    final override fun attachBaseContext(newBase: Context?) {
        val context = try {
            newBase?.let { FontScaleWrapper.wrap(it) }
        } catch (e: Exception) {
            newBase
        }
        super.attachBaseContext(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = resources.configuration
        if (configuration != null) {
        configuration.fontScale = 1f
        val metrics = resources.displayMetrics
            // API 30 and up reads the real metrics of the activity's display and skips the update
            // when display is null. Earlier versions read the default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                display?.getRealMetrics(metrics)
            } else {
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(metrics)
            }
        // For example, a density of 3.0 with fontScale 1 sets scaledDensity to 3.0, making sp text
        // ignore the system font size.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.applicationContext
            .createConfigurationContext(configuration)
        // Writing into the base context's resources makes the pinned scaledDensity apply to views
        // inflated afterwards.
        baseContext.resources.displayMetrics.setTo(metrics)

    }
}

}
