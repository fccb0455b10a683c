/*
 * Stacks a padded title text above caller-supplied content in a Column.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.titleTextStyle

/** A home tab section: its title above its content. */
@Composable
fun Section(title: String, content: @Composable () -> Unit) {
    Column {
        // Only the title is padded; the content gets no insets from here and has to supply its own
        // spacing.
        Text(text = title, style = titleTextStyle(), modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
        content()
    }
}
