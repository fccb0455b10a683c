/*
 * Holds a header's nullable title and subtitle with its color resource ids.
 */
package app.ui.components

import com.proyecto.elcomplex.tgcustom.R

data class HeaderDoubleTextConfig(
    val title: String? = "",
    val subtitle: String? = "",
    val color: Int = R.color.gray,
    val textColor: Int = R.color.black
)
