/*
 * Draws a clickable card from a ConfigItemCard: an optional cropped photo on top, then a title
 * block with optional subtitle and count, a row of action and percentage text, and an optional
 * progress bar. The image model sits in remembered state. A failed load swaps it for the secondary
 * photo or a bundled placeholder, and the image loads again with that model. The color argument
 * tints both the action text and the progress bar.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.cards.ClickableCard
import app.ui.theme.infoActionTextStyle
import app.ui.theme.infoPercentageTextStyle
import app.ui.theme.longCountTextStyle
import app.ui.theme.shortCountTextStyle
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle
import app.ui.theme.titleWithSubtitleTextStyle
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.proyecto.elcomplex.tgcustom.R

/**
 * The card's look comes only from configItemCard; onClickCard runs when any part of the card is
 * tapped.
 */
@Composable
fun ConfigItemCard(
    configItemCard: ConfigItemCard,
    modifier: Modifier = Modifier,
    color: Color,
    onClickCard: () -> Unit,
) {
    // Remembered so a fallback image chosen after an error survives recomposition; it is keyed to
    // configItemCard.photo, so a new photo is picked up by an already composed card.
    var urlImage by remember(configItemCard.photo) { mutableStateOf<Any?>(configItemCard.photo) }

    // The whole card is the click target, so the photo and the text share one click handler.
    ClickableCard(
        modifier = modifier,
        onClick = onClickCard,
        elevation = 5.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // When isEnablePhoto is false, the 140dp image box is left out and the text block sits
            // at the top of the card.
            if (configItemCard.isEnablePhoto) {
                Box(modifier = Modifier.height(140.dp).fillMaxWidth()) {
                    SubcomposeAsyncImage(
                        model = urlImage,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    ) {
                        val state = painter.state
                        // On a failed load, switch to the secondary photo or the placeholder
                        if (state is AsyncImagePainter.State.Error) {
                            // Setting the model only when it differs from the fallback stops
                            // repeated state writes on each recomposition. If the fallback also
                            // fails, urlImage already equals it, so nothing more changes and no
                            // reload loop starts. A failing non-null photoSecundary stays the
                            // model, because the placeholder is used only when photoSecundary is
                            // null.
                            if (urlImage != (configItemCard.photoSecundary ?: R.drawable.nofoto)) {
                                urlImage = configItemCard.photoSecundary ?: R.drawable.nofoto
                            }
                        }
                        // Only a finished load draws the picture; while loading or after an error,
                        // the 140dp box stays blank.
                        if (state is AsyncImagePainter.State.Success) {
                            SubcomposeAsyncImageContent()
                        }
                    }
                }
            }

            // Caps the text and progress area at 130dp, so long titles cannot stretch the card.
            Column(modifier = Modifier.fillMaxWidth().heightIn(min = 0.dp, max = 130.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 10.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Next to the count box, this column gets 3 of the 4.7 total weight, about 64%
                    // of the row. With no count, it takes the whole row.
                    Column(modifier = Modifier.fillMaxWidth().weight(3f)) {
                        val subtitle = configItemCard.subtitle
                        // The title style changes when a subtitle exists, and the title is cut to
                        // two lines with an ellipsis.
                        Text(
                            text = configItemCard.title,
                            modifier = Modifier.padding(end = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = if (subtitle != null) titleWithSubtitleTextStyle() else titleTextStyle()
                        )

                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                modifier = Modifier.padding(top = 4.dp, end = 8.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = subtitleTextStyle()
                            )
                        }
                    }

                    val infoCount = configItemCard.infoCount
                    if (infoCount != null) {
                        Box(modifier = Modifier.fillMaxWidth().weight(1.7f).padding(end = 5.dp)) {
                            // Counts of up to two characters use the short style, so "12" is short
                            // and "120" is long.
                            Text(
                                text = infoCount,
                                modifier = Modifier.align(Alignment.CenterEnd),
                                style = if (infoCount.length <= 2) shortCountTextStyle() else longCountTextStyle()
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, end = 21.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // A null infoAction becomes an empty Text. The row keeps both children, so
                    // SpaceBetween still pushes the percentage to the right edge.
                    Text(
                        text = configItemCard.infoAction ?: "",
                        color = color,
                        style = infoActionTextStyle()
                    )

                    // infoPercentage defaults to an empty string, so nothing shows unless a caller
                    // sets it.
                    Text(
                        text = configItemCard.infoPercentage ?: "",
                        style = infoPercentageTextStyle()
                    )
                }

                if (configItemCard.isEnablePercentage) {
                    // percent goes straight in as progress, where 0.5 fills half the bar. The gray
                    // background shows behind the unfilled part of the 4dp bar.
                    LinearProgressIndicator(
                        progress = configItemCard.percent,
                        modifier = Modifier.fillMaxWidth().background(colorResource(R.color.gray)).height(4.dp),
                        color = color
                    )
                }
            }
        }
    }
}
