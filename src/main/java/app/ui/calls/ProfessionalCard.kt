/*
 * Card composable that shows an image banner above a name and a fixed caption, with the whole card
 * clickable through onClickCard. The outer Column stacks the image and a text Column. The text
 * Column stretches over the height left below the image, which keeps the name at its top and the
 * caption at its bottom.
 */
package app.ui.calls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.ClickableCard
import app.ui.theme.secondaryTextStyle
import app.ui.theme.titleTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R

/**
 * The card is fixed at 224dp tall and the image takes 116dp of it, so the two text lines share the
 * remaining 108dp. url may be null here, unlike in VideoCallIncoming.
 */
@Composable
fun ProfessionalCard( modifier: Modifier = Modifier, url:String?, name:String, textColor:Color, onClickCard: () -> Unit ){

    ClickableCard(
        onClick = onClickCard,
        modifier = modifier
            .fillMaxWidth()
            .height(224.dp)
    ) {
        Column( modifier = Modifier ){
            // ContentScale.Crop fills the full-width 116dp box and cuts off any part of the image
            // whose aspect ratio does not match that box.
            AsyncImage(
                model=ImageRequest.Builder(LocalContext.current).data(url).build(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(116.dp),
                contentScale = ContentScale.Crop
            )
            // fillMaxSize takes the height left under the image, and SpaceBetween pushes the name
            // to the top of that space and the caption to its bottom.
            Column( modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween ){
                // A long name wraps to at most two lines and then ends with an ellipsis. No
                // explicit color is passed, so its color comes from the style alone.
                Text(
                    text = name ,
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleTextStyle()
                )
                // Only this caption takes the caller's textColor.
                Text(
                    text = stringResource(id = R.string.txt_show_professionals),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = secondaryTextStyle()
                )
            }
        }
    }

}
