package app.repository

import androidx.compose.ui.graphics.Color

/**
 * The app's colours as the Compose screens read them from SettingsRepository.colors: the branding's
 * primary colour (buttons, accents) and the colour of what is drawn on it (button text).
 */
class SettingsColors(private val primaryArgb: Int, private val onPrimaryArgb: Int) {

    val primary: Color get() = Color(primaryArgb)

    val secondary: Color get() = Color(onPrimaryArgb)

    fun primaryColor(): Color = primary

    fun secondaryColor(): Color = secondary

    /** The colour the workout's exercise cards are drawn in (workoutItemsContent's cardStyle): the primary. */
    fun current(): Color = primary

    /** The primary colour as an ARGB int, as the View screens' bindings take it. */
    fun getPrimary(): Int = primaryArgb

    /** The secondary colour as an ARGB int. */
    fun getSecondary(): Int = onPrimaryArgb

    /** The primary colour as an ARGB int, as the health test's info snack sets it. */
    fun getPrimaryColor(): Int = primaryArgb

    /** The secondary colour as an ARGB int. */
    fun getSecondaryColor(): Int = onPrimaryArgb
}
