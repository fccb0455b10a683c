/*
 * Builds an annotations editor for a lazy list item: a title, a text field showing caller-held
 * state, a hint row and a live character counter. The field forwards only edits within the limit,
 * and nothing here writes the state, so the caller's onValueChange must store the new text for it
 * to appear.
 */
package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.LabeledTextField
import app.ui.theme.smallTextStyle
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun LazyItemScope.ObservationsSection(
    maxCharacters: Int,
    observationsState: MutableState<String>,
    onValueChange: (String) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.txt_annotations_label),
            style = titleTextStyle()
        )
        val observations by observationsState

        LabeledTextField(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            text = observations,
            onValueChange = {
                if (it.length <= maxCharacters) onValueChange(it)
            }
        )
        Row(
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.txt_max_characters_observations),
                modifier = Modifier.padding(start = 8.dp),
                style = smallTextStyle()
            )
            // The weighted spacer pushes the counter to the row's end edge.
            Spacer(modifier = Modifier.weight(1f))
            // The counter hides for empty or whitespace-only text; otherwise 12 characters with a
            // limit of 200 reads "12 / 200".
            if (observations.isNotBlank()) {
                Text(
                    text = "${observations.length} / $maxCharacters",
                    modifier = Modifier.padding(end = 8.dp),
                    style = smallTextStyle()
                )
            }
        }
    }
}
