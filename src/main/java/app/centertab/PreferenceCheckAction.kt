/*
 * Handles the header's settings click as a plain () -> Unit. It reads the stored token from the
 * centre repository's preferences and either opens the centre choice by setting the shared
 * showDialog state or calls onDismiss. With a non-blank token, onDismiss runs only when the stored
 * flag is true; otherwise the click does nothing.
 */
package app.centertab

import androidx.compose.runtime.MutableState

import app.center.CenterViewModel

class PreferenceCheckAction(
    private val viewModel: CenterViewModel,
    private val onDismiss: () -> Unit,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        val token = viewModel
            .contactDetailsCenterRepository.prefs
            .preferences.getString(
                viewModel.contactDetailsCenterRepository.prefs.tokenKey,
                ""
            ) ?: ""

        // A missing or blank token shows the centre choice (CenterSelection).
        if (token.isBlank()) {
            showDialog.value = true
        } else {
            if ((viewModel.contactDetailsCenterRepository.prefs
                    .preferences.getString(
                        viewModel.contactDetailsCenterRepository.prefs.tokenKey, ""
                    ) ?: "").isNotBlank()
                &&
                viewModel.contactDetailsCenterRepository.prefs
                    .preferences.getBoolean(
                        viewModel.contactDetailsCenterRepository.prefs.flagKey, false
                    )
            ) {
                onDismiss()
            }
        }
    }
}
