/*
 * Shows a modal progress dialog while a sync runs and nothing at all otherwise. Its dismiss
 * request is a no-op, so back presses and outside taps leave it open. It disappears only when the
 * caller recomposes with isSyncing false. Inside, a rounded box with a background colour centres a
 * spinner above a status label.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun ShowSyncProgress(
    isSyncing: Boolean,
    progressColor: Color,
) {
    if (isSyncing) {
        Dialog(onDismissRequest = NoOpAction.instance) {
            // clip comes before background so that the fill takes the 4 dp rounded corners. In the
            // reverse order the corners would be square.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.background_item_light_gray)),
                contentAlignment = Alignment.Center,
            ) {
                // The 48 dp of vertical padding gives the box its height around the spinner and
                // the label.
                Column(
                    modifier = Modifier.padding(vertical = 48.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 16 dp bottom padding separates the spinner from the label below it.
                    CircularProgressIndicator(
                        modifier = Modifier.padding(bottom = 16.dp),
                        color = progressColor,
                    )
                    Text(
                        text = stringResource(R.string.txt_sync_in_progress),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                }
            }
        }
    }
}
