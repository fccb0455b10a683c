package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.SearchTextField
import app.ui.components.SwitchItem
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.tags.TagItem

/**
 * The tag filter dialog's body (written from TagFilterDialog's call): the "filter by" bar in
 * leadingColor (FilterByItem: empties the working selection, then onCloseClick), the search by
 * name or tag field, and the tags whose name holds the searched text, each checked in
 * trailingColor while the working selection holds it and toggled by a tap (ToggleTagSelection).
 */
@Composable
fun TagFilterContent(
    tagMapState: MutableState<SnapshotStateMap<String, TagItem>>,
    onCloseClick: () -> Unit,
    searchTextState: MutableState<String>,
    leadingColor: Color,
    trailingColor: Color,
    tagList: List<TagItem>,
) {
    val search = searchTextState.value
    val shown = tagList.filter { search.isBlank() || it.tag.contains(search.trim(), ignoreCase = true) }
    LazyColumn {
        item {
            Row(Modifier.fillMaxWidth().background(leadingColor)) {
                FilterByItem(tagMapState, onCloseClick)
            }
        }
        item {
            SearchTextField(
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
                searchBy = stringResource(R.string.txt_search_by_nametag),
                searchText = search,
                textHint = stringResource(R.string.txt_name_tag),
                onSearchTextChanged = TextChangeHandler(searchTextState),
                enabled = true
            )
        }
        items(shown) { tag ->
            SwitchItem(
                modifier = Modifier.padding(horizontal = 16.dp),
                name = tag.tag,
                position = 0,
                checked = getTagMap(tagMapState).containsKey(tag.id),
                color = trailingColor,
                onClickItem = { _, _ -> ToggleTagSelection(tag, tagMapState).invoke() }
            )
        }
    }
}
