/*
 * Draws a tappable product card with a fixed height of 320dp. It shows a cropped image loaded by
 * Coil from the photo string, then a row with the price and an optional subtitle, then a title of
 * up to two lines, and finally an action text pinned to the bottom-left in the caller's color.
 * Taps go through ClickableCard to onClickProduct. Spacing comes from the app's dimension
 * resources and text styles come from the theme functions.
 */
package app.ui.components

import app.ui.theme.actionTextStyle
import app.ui.theme.priceTextStyle
import app.ui.theme.titleTextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R
import app.ui.cards.ClickableCard

@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    title: String,
    price: String,
    subtitle: String? = null,
    actionText: String,
    actionColor: Color,
    photo: String,
    onClickProduct: () -> Unit,
) {
    // The wrapper lambda is remembered with onClickProduct as its key, so ClickableCard gets the
    // same instance across recompositions until the caller passes a different callback.
    ClickableCard(
        modifier,
        remember(onClickProduct) { { onClickProduct() } },
    ) {
        // The height is fixed, so the 192dp image leaves 128dp for the price row, the title and
        // the action area.
        Column(modifier = Modifier.height(320.dp)) {
            val context = LocalContext.current

            // This holds an ImageRequest built from photo, not a painter, and AsyncImage loads it
            // using the current context.
            val painter =
                ImageRequest.Builder(context)
                    .data(photo)
                    .build()

            // A null content description makes accessibility services skip the image, and Crop
            // fills the 192dp box and trims any overflow.
            AsyncImage(
                model = painter,
                contentDescription = null,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(192.dp),
                contentScale = ContentScale.Crop,
            )

            // Price on the left, optional subtitle on the right
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.margin_general_low),
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        end = dimensionResource(id = R.dimen.margin_general_medium),
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = price,
                    style = priceTextStyle(),
                )

                // With no subtitle, only the price shows, and it still sits at the start of the
                // row.
                subtitle?.let {
                    Text(
                        text = subtitle,
                        style = priceTextStyle(),
                    )
                }
            }

            // The title is capped at two lines and ends in an ellipsis, so a long title cannot
            // push the action text off the card.
            Text(
                text = title,
                style = titleTextStyle(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.margin_general_low),
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        end = dimensionResource(id = R.dimen.margin_general_medium),
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // fillMaxSize takes whatever height is left in the column, which lets the action text
            // align to the card's bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        vertical = dimensionResource(id = R.dimen.margin_general_low),
                        horizontal = dimensionResource(id = R.dimen.margin_general_medium),
                    ),
            ) {
                Text(
                    text = actionText,
                    style = actionTextStyle(),
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = actionColor,
                )
            }
        }
    }
}
