package com.zalnerix.settings.ui

/**
 * What the settings screens observe from their view models (each screen handles the states it shows).
 */
abstract class SettingsState {
    data class LoadingState(val isLoading: Boolean) : SettingsState()
}

/** The member's data loaded for the personal data screen. */
data class PersonalDataLoaded(val userData: UserData) : SettingsState()

/** The personal data could not be loaded (the screen offers a retry). */
object ErrorLoading : SettingsState()

/** The member's data as the personal data screen shows it. */
data class UserData(
    val name: String?,
    val userName: String?,
    val surname: String?,
    val emailAddress: String?,
    val phone: String?
)
