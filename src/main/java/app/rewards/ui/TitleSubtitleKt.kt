/*
 * Draws a fixed 100 dp gray card with 6 dp rounded corners, holding a title above a subtitle. Each
 * text fills the card's width minus a medium margin taken from resources, and ends in an ellipsis
 * instead of wrapping.
 */
package app.rewards.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.captionMediumBold
import app.ui.theme.captionMediumBoldHighlight
import app.ui.theme.smallLight
import com.proyecto.elcomplex.tgcustom.R

@Composable
internal fun TitleSubtitle(
    modifier: Modifier = Modifier,
    textTitle: String,
    textSubtitle: String,
    isHighlightTitle: Boolean = true
) {
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the gray
    // background.
    Column(
        modifier = modifier
            .size(100.dp)
            .background(colorResource(id = R.color.gray), shape = RoundedCornerShape(6.dp))
    ) {
        // With softWrap false, the title breaks only at explicit newlines, capped at two lines.
        // Only the highlighted style is centred; the plain style keeps its own alignment.
        Text(
            text = textTitle,
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(id = R.dimen.margin_general_medium)),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = if (isHighlightTitle) MaterialTheme.typography
                .captionMediumBoldHighlight.copy(textAlign = TextAlign.Center) else MaterialTheme.typography.captionMediumBold
        )
        // The subtitle always uses the centred light small style and is kept to one line.
        Text(
            text = textSubtitle,
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = dimensionResource(
                    id = R.dimen.margin_general_medium
                )
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.smallLight.copy(textAlign = TextAlign.Center)
        )
    }
}
