/*
 * Shows a "technician note" heading followed by the task description of the loaded activity. When
 * there is no activity, task or description, a "no description" string is shown instead. The text
 * is read from stateHolder on each recomposition.
 */
package app.diary.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.externalactivity.ExternalActivityUiState
import app.ui.support.bookingDescriptionStyle
import app.ui.support.bookingTextStyle
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun LazyItemScope.TechnicianNoteSection(stateHolder: State<ExternalActivityUiState>) {
    // The heading has 30dp of top padding, which separates it from the section above.
    Row {
        Text(
            text = stringResource(R.string.txt_technician_note),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 30.dp, end = 16.dp),
            style =bookingTextStyle()
        )
    }
    Row {
        // Each link in this chain is null-safe, so any missing level gives a null description.
        val description = stateHolder.value.externalActivityData?.task?.description
        // A null description is replaced, but an empty string is still shown as it is.
        Text(
            text = description ?: stringResource(R.string.txt_not_description_service),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp),
            style = bookingDescriptionStyle()
        )
    }
}
