package app.classes.list

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.api.Video

/**
 * Renders one video card at a fixed size. Clicking it reports the video at the given index, and
 * confirming its dialog runs onVideoAction.
 */
internal class VideoListItemContent(
    private val videos: List<Video>,
    private val color: Long,
    private val onVideoClick: Function1<Video, Unit>,
    private val onVideoAction: () -> Unit,
    private val flags: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val video = videos[index]
        // Padding is applied before the size, so the 300dp by 142dp card occupies 332dp by 174dp,
        // with a 16dp margin on every side.
        val modifier = Modifier
            .padding(16.dp)
            .width(300.dp)
            .height(142.dp)
        showVideoCard(
            modifier = modifier,
            color = color,
            video = video,
            onClickCard = onVideoClick,
            onClickDialogConfirm = onVideoAction
        )
    }
}
