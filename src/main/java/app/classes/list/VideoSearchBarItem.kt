/*
 * Renders the search field as a lazy list item. The field displays the current queryState text and
 * forwards each edit to a VideoSearchQueryChangeHandler. That handler writes the text back into
 * queryState and drives filtering on the view model, so the displayed query, the filter and the
 * video list all work through the same state objects and view model.
 */
package app.classes.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.SearchTextField
import app.dalvotix.viewmodel.DalvoTixViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Video

internal class VideoSearchBarItem(
    private val queryState: MutableState<String>,
    private val videosState: State<ArrayList<Video>>,
    private val viewModel: DalvoTixViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 12.dp)
        // A fresh handler is built on every recomposition. That is harmless because it keeps no
        // state of its own, only references to the shared states and the view model.
        SearchTextField(
            modifier = modifier,
            contentDescription = stringResource(id = R.string.txt_filter_search_classes),
            query = queryState.value,
            placeholderText = stringResource(id = R.string.txt_search_classes),
            onQueryChanged = VideoSearchQueryChangeHandler(
                queryState = queryState,
                videosState = videosState,
                viewModel = viewModel
            )
        )
    }
}
