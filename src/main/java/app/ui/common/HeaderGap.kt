package app.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Space between the toolbar's close icon and its title. */
@Composable
fun headerGap() {
    Spacer(modifier = Modifier.width(16.dp))
}
