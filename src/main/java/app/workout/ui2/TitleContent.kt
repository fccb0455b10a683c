/*
 * Draws a title by passing it to SectionTitle.
 */
package app.workout.ui2

import androidx.compose.runtime.Composable

@Composable
fun TitleContent(title: String) {
    SectionTitle(title)
}
