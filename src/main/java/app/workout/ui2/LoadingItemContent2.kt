package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.CenteredLoadingIndicator

// Ítem de lista que muestra [Toolbar] con el color dado.
@Composable
fun LazyItemScope.LoadingItemContent2(
    color: Color
) {
    // Only the tint is passed to Toolbar.
    CenteredLoadingIndicator(
        tint = color
    )
}
