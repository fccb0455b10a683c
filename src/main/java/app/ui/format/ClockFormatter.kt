package app.ui.format

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Labels the filter rows draw from string resources (FilterItemsContent). */
object ClockFormatter {
    @Composable
    fun localizedText(id: Int): String = stringResource(id)
}
