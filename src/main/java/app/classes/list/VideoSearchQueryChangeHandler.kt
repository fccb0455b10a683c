/*
 * Handles each query edit: it stores the text, then either launches a filter in the view model
 * scope or empties the video list when the query is blank.
 */
package app.classes.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.dalvotix.viewmodel.DalvoTixViewModel
import com.zalnerix.common.entities.api.Video
import kotlinx.coroutines.launch

internal class VideoSearchQueryChangeHandler(
    private val queryState: MutableState<String>,
    private val videosState: State<ArrayList<Video>>,
    private val viewModel: DalvoTixViewModel
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        queryState.value = text
        // Whitespace-only input counts as blank: "  " trims to "" and takes the clearing branch.
        val hasQuery = queryState.value.trim().isNotEmpty()
        if (hasQuery) {
            viewModel.viewModelScope.launch {
                viewModel.filterDalvoTix(queryState.value.trim())
            }
        } else if (videosState.value.isNotEmpty()) {
            // A new empty list is assigned only while videosState still holds items.
            viewModel.videos.value = arrayListOf()
        }
    }
}
