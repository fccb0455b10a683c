/*
 * Draws the padded confirm button at the bottom of the tag dialog. When it is pressed, a
 * ConfirmTagsAction reads the current tag map and hands its values to onConfirm.
 */
package app.workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.tags.TagItem

@Composable
fun ConfirmButtonContent(
    color: Color,
    onConfirm: (List<TagItem>) -> Unit,
    tagMapState: MutableState<SnapshotStateMap<String, TagItem>>,
) {
    ActionButton(
        modifier = Modifier.padding(32.dp),
        text = stringResource(R.string.btn_txt_confirm),
        color = color,
        onClick = remember(onConfirm, tagMapState) { ConfirmTagsAction(tagMapState, onConfirm) },
    )
}
