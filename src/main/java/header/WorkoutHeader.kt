package header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A workout's name and description as its list's header shows them; the description takes at most [maxLines]. */
data class WorkoutHeaderData(val title: String, val description: String?, val maxLines: Int)

/** The workout list's header: the workout's name, then its description when it has one. */
@Composable
fun WorkoutHeader(data: WorkoutHeaderData) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(data.title, style = MaterialTheme.typography.h6)
        data.description?.let {
            Text(it, maxLines = data.maxLines, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.body2)
        }
    }
}
