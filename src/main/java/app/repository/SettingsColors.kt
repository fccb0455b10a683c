package app.repository

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.proyecto.elcomplex.tgcustom.R

/**
 * The app's colours as the Compose screens read them from SettingsRepository.colors.
 */
class SettingsColors(private val context: Context) {

    fun primaryColor(): Color = Color(ContextCompat.getColor(context, R.color.corporate_color))

    fun secondaryColor(): Color = Color(ContextCompat.getColor(context, R.color.white))
}
