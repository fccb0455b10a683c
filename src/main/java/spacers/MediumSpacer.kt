/*
 * A composable that leaves a fixed 16 dp vertical gap in a Compose layout.
 */
package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MediumSpacer() {
    Spacer(Modifier.height(16.dp))
}
