/*
 * Lazy-list item showing the video's description as full-width text in the description style. It
 * uses fixed padding, with the widest gap (30dp) at the bottom.
 */
package app.classes.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.descriptionTextStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Video

@Composable
fun LazyItemScope.VideoDescriptionItem(video: Video) {
    Text(
        text = video.description
            ?: stringResource(id = R.string.txt_not_description_virtual_class),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 30.dp
            ),
        style = descriptionTextStyle()
    )
}
