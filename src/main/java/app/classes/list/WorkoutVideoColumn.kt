/*
 * Builds the lazy-list content for one video. The instance is itself a function of LazyListScope,
 * so it can be passed wherever list content is expected. Invoking it adds four items in a fixed
 * order: preview, tag subtitle, description tabs and description.
 */
package app.classes.list

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.dalvotix.viewmodel.DalvoTixDetailsViewModel
import com.zalnerix.common.entities.api.Video

class WorkoutVideoColumn(
    private val context: Context,
    private val video: Video,
    private val onAction: DalvoTixDetailsViewModel,
    private val tags: List<String>,
    private val startTime: Long,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Each row is a separate lazy item, so each one is composed on its own as it scrolls
            // into view.
            item {
                VideoPreviewItem(
                    context = context,
                    video = video,
                    viewModel = onAction,
                )
            }
            item {
                VideoSubtitleItem(listTitle = tags)
            }
            item {
                VideoDescriptionTabsItem(
                    startTime = startTime,
                )
            }
            item {
                VideoDescriptionItem(video = video)
            }
        }
    }
}
