/*
 * Shows the tag filter dialog and keeps a working copy of the chosen tags in a remembered map
 * state. The map starts from selectedTags and is reset to them each time the dialog is shown. The
 * content, the confirm button and the dismiss handler all receive this same map. Confirming passes
 * the map's values to onClickConfirm, and dismissing clears the map before calling onBackClick.
 */
package app.workout.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalnerix.common.entities.api.workout.tags.TagItem

@Composable
fun TagFilterDialog(
    showDialog: Boolean,
    selectedTags: List<Pair<String, TagItem>>,
    tagList: List<TagItem>,
    leadingColor: Color,
    trailingColor: Color,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onClickConfirm: (List<TagItem>) -> Unit,
) {
    // The search text is remembered outside the showDialog check, so it is kept when the dialog
    // closes and opens again while this composable stays in composition.
    val searchTextState = remember { mutableStateOf("") }
    val tagMapState = remember {
        // toMap keeps the last pair for a duplicate key. For example, two pairs keyed "a" leave
        // only the second tag.
        mutableStateOf(SnapshotStateMap<String, TagItem>().apply { putAll(selectedTags.toMap()) })
    }
    if (showDialog) {
        // Reset the working selection to the incoming tags whenever the dialog is shown
        LaunchedEffect(Unit) {
            tagMapState.value.clear()
            // This runs once each time the dialog opens, not on every recomposition.
            for (tag in selectedTags) {
                // Setting by key means a later pair with the same first value overwrites an
                // earlier one, which matches toMap above.
                tagMapState.value[tag.first] = tag.second
            }
        }
        Dialog(
            onDismissRequest = remember(tagMapState, onBackClick) {
                {
                    // Clearing on dismiss throws away the working selection; the next opening
                    // refills it from selectedTags.
                    getTagMap(tagMapState).clear()
                    onBackClick()
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = true),
        ) {
            Scaffold(
                bottomBar = { ConfirmButtonContent(leadingColor, onClickConfirm, tagMapState) },
            ) {
                TagFilterContent(tagMapState, onCloseClick, searchTextState, leadingColor, trailingColor, tagList)
            }
        }
    }
}

/**
 * Returns the map currently held in the state. The clear, confirm and dismiss actions use it to
 * reach the shared map.
 */
fun getTagMap(tagMapState: MutableState<SnapshotStateMap<String, TagItem>>): SnapshotStateMap<String, TagItem> =
    tagMapState.value
