package app.ui.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * An exercise's preview image (the custom one first); with a video, a tap opens it (the custom one
 * first). Missing from the sources; written from its caller, the exercise bank's detail sheet.
 */
@Composable
fun PlayerComponent(config: PlayerComponentConfig) {
    val context = LocalContext.current
    val video = config.video.urlCustom ?: config.video.urlBasic
    AsyncImage(
        model = config.image.urlCustom ?: config.image.urlBasic,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxWidth().height(220.dp).let { modifier ->
            if (video == null) modifier
            else modifier.clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(video))) }
        },
    )
}
