package app.gym

import android.content.Context
import android.content.res.Configuration

/**
 * Gives activities a base context whose font scale is 1, whatever the system setting.
 */
object FontScaleWrapper {

    fun wrap(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.fontScale = 1f
        return context.createConfigurationContext(configuration)
    }
}
