package app.ui.support

import androidx.compose.runtime.Composable
import app.ui.theme.descriptionTextStyle
import app.ui.theme.titleTextStyle

// Text styles of the booking detail's sections (missing from the sources; written from their
// callers, the external activity's technician note).

/** A section's heading in the booking detail. */
@Composable
fun bookingTextStyle() = titleTextStyle()

/** A section's body text in the booking detail. */
@Composable
fun bookingDescriptionStyle() = descriptionTextStyle()
