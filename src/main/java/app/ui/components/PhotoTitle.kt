/*
 * Shows a photo cropped to fill a fixed-height card, with white title and subtitle text stacked at
 * its bottom edge. The Box layers the image under a full-size Column, so the text sits on top of
 * the picture.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.cards.BaseCard
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R
import androidx.compose.material.Text

@Composable
fun PhotoTitle(
    photo: Any,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // Empty onClick plus enabled = false makes the card purely decorative; the caller's modifier
    // keeps its settings but always gets a 195dp height.
    BaseCard(
        modifier = modifier.height(195.dp),
        onClick = { },
        enabled = false,
    ) {
        Box {
            // photo is typed Any and handed straight to Coil's request data; a null content
            // description marks the image as decorative.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(photo)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Title and subtitle are drawn over the bottom of the photo
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
            ) {
                // Only horizontal padding here, so the title sits directly above the subtitle; the
                // theme style is copied with white overriding its colour.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = title,
                    style = titleTextStyle().copy(color = colorResource(R.color.white)),
                )
                // The 24dp bottom padding lifts both lines off the card's lower edge, since the
                // Column stacks them from the bottom.
                Text(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 0.dp,
                        bottom = 24.dp,
                    ),
                    text = subtitle,
                    style = subtitleTextStyle().copy(color = colorResource(R.color.white)),
                )
            }
        }
    }
}
