package app.workout.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.workout.ui.BlockContentDelegate

/**
 * The exercise bank's muscle group filter (written from ExerciseSelectionScreen's call), shown full screen as the
 * first commit's BlockContent: the groups [selected] come checked; confirm hands the checked ids back, "remove
 * filter" and "filter by" clear them.
 */
@Composable
fun ExerciseFilterDialog(
    visible: Boolean,
    containerColor: Color,
    contentColor: Color,
    onDismiss: () -> Unit,
    selected: List<Int>,
    onApply: (List<Int>) -> Unit,
    onClear: () -> Unit,
) {
    if (!visible) return
    val checked = remember(selected) { mutableStateListOf<Int>().apply { addAll(selected) } }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        BlockContentDelegate(
            onBackClick = onDismiss,
            selectedId = containerColor.toArgb().toLong(),
            padding = contentColor.toArgb().toLong(),
            itemIds = selected,
            itemIdsAlt = checked.toList(),
            onAddClick = onClear,
            onSaveClick = { onApply(checked.toList()) },
            onItemClick = { if (it !in checked) checked.add(it) },
            onItemLongClick = { checked.remove(it) },
            flags = 0
        ).invoke()
    }
}
