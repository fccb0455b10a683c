package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The list gaps' holder (missing; written from its caller app.ui.chat.ProfileItemContent): an empty
 * space of the modifier's size.
 */
object ClockFormatter {
    @Composable
    fun spacer(modifier: Modifier) = Spacer(modifier)
}
