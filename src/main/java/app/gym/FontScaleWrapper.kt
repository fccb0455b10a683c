package app.gym

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

/**
 * Gives activities a base context whose resources use font scale 1, whatever the system setting.
 * The context itself stays the activity's own, so it keeps its display.
 */
object FontScaleWrapper {

    fun wrap(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.fontScale = 1f
        val resources = context.createConfigurationContext(configuration).resources
        return object : ContextWrapper(context) {
            override fun getResources(): Resources = resources
        }
    }
}
