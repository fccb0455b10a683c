/*
 * Holds an icon resource with title and subtitle, defaulting to a clock icon.
 */
package app.ui.components

import com.proyecto.elcomplex.tgcustom.R

data class ConfigItemInfoAppFit(
    val icon: Int = R.drawable.ic_clock,
    val title: String = "",
    val subtitle: String = ""
)
