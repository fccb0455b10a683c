/*
 * Wraps content in a card with 8 dp rounded corners and 2 dp elevation, next to the label/value
 * pair one table row holds.
 */
package app.ui.table

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One label/value row of a TableBody. */
data class TableDataInfo(val label: String, val value: String)

@Composable
fun TableCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(modifier = modifier, shape = RoundedCornerShape(8.dp), elevation = 2.dp, content = content)
}
