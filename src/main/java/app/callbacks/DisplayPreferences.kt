package app.callbacks

import app.repository.SettingsRepository

/**
 * What the self-training screens show where a routine gives nothing of its own; only the member the
 * callers read.
 */
class DisplayPreferences(private val settings: SettingsRepository) {
    /** The image behind a routine with no background of its own: none is configured, so null. */
    fun defaultImage(): String? = null

    /** The centre's primary colour and the colour drawn on it, as the self-training details' adapter takes them. */
    fun displayMode(): Int = settings.colors.getPrimary()
    fun accentColor(): Int = settings.colors.getSecondary()
}

/** The display preferences of the member's settings. */
val SettingsRepository.displayPreferences: DisplayPreferences get() = DisplayPreferences(this)
