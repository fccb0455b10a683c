package app.repository

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.proyecto.elcomplex.tgcustom.R

/**
 * The app's colours as the Compose screens read them from SettingsRepository.colors: the branding's
 * primary colour, and white for what is drawn on it.
 */
class SettingsColors(private val context: Context, private val primary: Int) {

    fun primaryColor(): Color = Color(primary)

    fun secondaryColor(): Color = Color(ContextCompat.getColor(context, R.color.white))
}
