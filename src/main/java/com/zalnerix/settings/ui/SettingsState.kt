package com.zalnerix.settings.ui

/**
 * What the settings screens observe from their view models.
 */
sealed class SettingsState {
    data class LoadingState(val isLoading: Boolean) : SettingsState()
}
