/*
 * Shows the "filter by" text button. A click clears all chosen tags from the shared map and then
 * calls onClearClick.
 */
package app.workout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import components.TextActionButton
import components.TextActionItem

@Composable
fun FilterByItem(
    tagMapState: MutableState<SnapshotStateMap<String, TagItem>>,
    onClearClick: () -> Unit,
) {
    val text = stringResource(R.string.btn_txt_filter_by)
    val textColor = colorResource(R.color.white)
    // Keyed on both inputs, this keeps a single ClearTagsAndCallbackAction until tagMapState or
    // onClearClick changes.
    val onClick = remember(tagMapState, onClearClick) {
        ClearTagsAndCallbackAction(tagMapState, onClearClick)
    }
    // enabled is fixed to true, so this button is never shown as disabled.
    TextActionButton(
        TextActionItem(text = text, enabled = true, onClick = onClick, textColor = textColor),
    )
}
