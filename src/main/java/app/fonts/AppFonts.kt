/*
 * Three Compose font families, one per Roboto weight resource, built once when the object is first
 * accessed.
 */
package app.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.proyecto.elcomplex.tgcustom.R

object AppFonts {
    val lightFont = FontFamily(Font(R.font.roboto_light))
    val regularFont = FontFamily(Font(R.font.roboto_regular))
    val mediumFont = FontFamily(Font(R.font.roboto_medium))
}
