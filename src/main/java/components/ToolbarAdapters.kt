/*
 * Shows a tappable card laid out as a row: a square photo on the left, with the title, description
 * and a text button stacked beside it. The card's click and the button's click both call
 * onClickListener, so either tap does the same thing.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle
import coil.compose.AsyncImage
import com.proyecto.elcomplex.tgcustom.R

/**
 * A card with a photo, a title, a description and a text button in [textColorButton] (the rewards
 * home's requested reward); the card and the button both call [onClickListener]. A missing photo
 * shows the no-photo placeholder.
 */
@Composable
fun ToolbarAdapters(
    modifier: Modifier = Modifier,
    img: String?,
    title: String,
    description: String,
    onClickListener: () -> Unit,
    textButton: String,
    textColorButton: Long,
) {
    ClickableCard(modifier = modifier, onClick = onClickListener) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Coil is given the URL string or, when img is null, the drawable resource id; the 64
            // dp square is cropped to fill.
            AsyncImage(
                model = img ?: R.drawable.nofoto,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                contentScale = ContentScale.Crop,
            )
            Column(modifier = Modifier.padding(start = 12.dp).fillMaxWidth()) {
                Text(text = title, style = titleTextStyle())
                Text(text = description, style = bodyTextStyle())
                TextButton(onClick = onClickListener) {
                    // textColorButton is a packed ARGB Long, read by Color(Long); for example,
                    // 0xFF000000 gives opaque black.
                    Text(text = textButton, color = Color(textColorButton))
                }
            }
        }
    }
}
