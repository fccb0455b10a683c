package app.repository

import androidx.compose.ui.graphics.Color
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import customapp.CustomAppRepository

/**
 * The app's branding as SettingsRepository.appTheme gives it to the chat tab: the centre's primary
 * colour, the colour of text drawn on it, the tab's icon and the custom app (its chat texts).
 * Missing from the sources; written from ChatScreen's calls.
 */
class AppTheme(private val customAppRepository: CustomAppRepository) {

    val customApp: CustomAppDto?
        get() = customAppRepository.customApp

    fun primaryColor(): Color = Color(customAppRepository.getPrimaryColor())

    fun textColor(): Color = Color(customAppRepository.getButtonTextColor())

    fun iconRes(): Int = R.drawable.ic_chat_menu
}
