package app.gym

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gap left under a dialog's bottom button. */
@Composable
fun GymSpacer() {
    Spacer(Modifier.height(16.dp))
}
