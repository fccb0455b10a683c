/*
 * Draws one selectable list row: a round image loaded from `photo`, a one-line title and subtitle,
 * a radio button on the right, and a separator under it. The row holds no selection state.
 * `checked` comes from the caller, and every tap only calls `clickRow`, so the caller must change
 * its own state and recompose for the radio button to move.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R

/**
 * `color` tints only the selected radio button; when unselected it uses the gray colour resource.
 */
@Composable
fun ClickableRow(
    photo: String,
    title: String,
    subtitle: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    color: Color,
    clickRow: () -> Unit
) {
    Column(modifier = modifier) {
        // The 88dp height includes the 8dp top padding, which leaves an 80dp content area.
        // `clickable` comes after `padding`, so that top 8dp strip does not respond to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp)
                .padding(top = 8.dp)
                .clickable { clickRow() }
        ) {
            // The 8dp padding on all sides makes this box 66dp wide around the 50dp image. It also
            // leaves 64dp of height, in which the image is centred.
            Box(modifier = Modifier.fillMaxHeight().padding(8.dp)) {
                val context = LocalContext.current
                // The request is rebuilt on each recomposition from the current context, with the
                // `photo` string as its data.
                val imageRequest = ImageRequest.Builder(context).apply {
                    data(photo)
                }.build()
                // `Crop` scales the picture to fill the 50dp square before the circle clip, so
                // non-square photos show no empty bands.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
            }
            // `SpaceBetween` keeps the text column at the start and pushes the radio button to the
            // end, 32dp in from the right edge.
            Row(
                modifier = Modifier.fillMaxSize().padding(start = 8.dp, end = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.fillMaxHeight().padding(end = 16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Each text is held to one line and ends with an ellipsis when too long, so
                    // the row height stays fixed.
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = titleTextStyle()
                    )
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = subtitleTextStyle()
                    )
                }
                // Tapping the button calls the same `clickRow` as tapping the row, so both give
                // one behaviour.
                RadioButton(
                    selected = checked,
                    onClick = { clickRow() },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = color,
                        unselectedColor = colorResource(R.color.gray)
                    )
                )
            }
        }
        // The separator starts 72dp in, past the 66dp image column.
        SeparatorLine(modifier = Modifier.padding(start = 72.dp))
    }
}
