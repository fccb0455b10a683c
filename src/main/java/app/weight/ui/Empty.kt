package app.weight.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The blank last item of a weighing's detail list, so its last row clears the bottom button. */
@Composable
fun Empty() {
    Spacer(modifier = Modifier.height(66.dp))
}
