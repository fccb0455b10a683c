package app.ui.support

import androidx.compose.runtime.Composable
import app.ui.theme.bodyTextStyle
import app.ui.theme.labelTextStyle
import app.ui.theme.titleTextStyle

// Text styles of the exercise bank's detail sheet (missing from the sources; written from their
// caller, ShowExerciseBankSheet).

/** The exercise's name. */
@Composable
fun titleExerciseTextStyle() = titleTextStyle()

/** A section's label (description, muscle group). */
@Composable
fun labelPrimaryTextStyle() = labelTextStyle()

/** A section's text. */
@Composable
fun weakBodyTextStyle() = bodyTextStyle()
