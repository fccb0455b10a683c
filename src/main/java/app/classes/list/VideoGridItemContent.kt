/*
 * Renders one video card as a lazy list item. The video at the given index is drawn by
 * showVideoCard. Clicking the card reports that video to onVideoClick, and confirming the card's
 * dialog runs onVideoAction.
 */
package app.classes.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.api.Video

internal class VideoGridItemContent(
    private val videos: List<Video>,
    private val color: Long,
    private val onVideoClick: Function1<Video, Unit>,
    private val onVideoAction: () -> Unit,
    private val flags: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val video = videos[index]
        // The card fills the available width at a fixed 142dp height. Padding comes first, so it
        // lies outside the sized area, and each item takes 142 + 2×16 = 174dp of height.
        val modifier = Modifier
            .padding(16.dp)
            .height(142.dp)
            .fillMaxWidth()
        showVideoCard(
            modifier = modifier,
            color = color,
            video = video,
            onClickCard = onVideoClick,
            onClickDialogConfirm = onVideoAction
        )
    }
}
