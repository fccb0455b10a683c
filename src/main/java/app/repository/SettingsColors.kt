package app.repository

import androidx.compose.ui.graphics.Color

/**
 * The app's colours as the Compose screens read them from SettingsRepository.colors: the branding's
 * primary colour (buttons, accents) and the colour of what is drawn on it (button text).
 */
class SettingsColors(private val primaryOf: () -> Int, private val onPrimaryOf: () -> Int) {

    constructor(primaryArgb: Int, onPrimaryArgb: Int) : this({ primaryArgb }, { onPrimaryArgb })

    /** Read on each use, so colours that read the stored branding (SettingsRepository.theme) follow its changes. */
    private val primaryArgb: Int get() = primaryOf()
    private val onPrimaryArgb: Int get() = onPrimaryOf()

    val primary: Color get() = Color(primaryArgb)

    val secondary: Color get() = Color(onPrimaryArgb)

    fun primaryColor(): Color = primary

    fun secondaryColor(): Color = secondary

    /** The colour the workout's exercise cards are drawn in (workoutItemsContent's cardStyle): the primary. */
    fun current(): Color = primary

    /** The primary colour as an ARGB int, as the View screens' bindings take it. */
    fun getPrimary(): Int = primaryArgb

    /** The primary colour as an ARGB int, under the name the add/replace lists read it (callbacks.CallbackDispatcher 3). */
    fun getId(): Int = primaryArgb

    /** The secondary colour as an ARGB int. */
    fun getSecondary(): Int = onPrimaryArgb

    /** The primary colour as an ARGB int, as the health test's info snack sets it. */
    fun getPrimaryColor(): Int = primaryArgb

    /** The secondary colour as an ARGB int. */
    fun getSecondaryColor(): Int = onPrimaryArgb

    /** The primary colour as an ARGB int, as the workout details screen tints its binding and dialogs. */
    fun colorIndex(): Int = primaryArgb

    /** The primary colour as an ARGB int, as the add/replace activity detail tints its binding, tabs and serie editor. */
    val displayMode: Int get() = primaryArgb
    val defaultTab: Int get() = primaryArgb

    /** The colours as the self-training details read them: the primary (list, adapter, dialogs), its text colour. */
    val position: Int get() = primaryArgb
    val selectedIndex: Int get() = onPrimaryArgb

    /** The primary colour as an ARGB int, as the calendar's register details tints its button, tabs and dialogs. */
    fun buttonColorType(): Int = primaryArgb

    /** The colour drawn on the primary (button text) as an ARGB int, as the calendar's register details sets its binding's mode. */
    fun isDarkMode(): Int = onPrimaryArgb
}
