/*
 * Lazy-list item showing the video's thumbnail at full width with a white play icon centred on
 * top. The whole box is clickable and runs OpenVideoUrlAction. That action opens the URL and, on
 * success, enables validation, which lets the screen show the active validate button.
 */
package app.classes.list

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dalvotix.viewmodel.DalvoTixDetailsViewModel
import coil.compose.AsyncImage
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Video

@Composable
fun LazyItemScope.VideoPreviewItem(
    context: Context,
    video: Video,
    viewModel: DalvoTixDetailsViewModel
) {
    val itemModifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = OpenVideoUrlAction(context, video, viewModel))
    Box(modifier = itemModifier) {
        AsyncImage(
            model = video.imageSecondary?.url ?: video.image.url,
            contentDescription = "Video Preview",
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillWidth
        )
        val painter = painterResource(id = R.drawable.ic_play_youtube)
        // The play icon is fixed at 48dp and tinted white whatever the drawable's own colours are.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
