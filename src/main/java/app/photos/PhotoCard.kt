/*
 * Draws a clickable photo card with a fixed size of 300 by 320 dp: a cropped image on top, then a
 * constraint layout that stacks an hour and date row, the name, and an action label. The name's
 * constraints come from TopBottomConstraints, built from the header row and action label
 * references, so the name fills whatever height lies between them. DateConstraints pins the action
 * label to the card's bottom across its width.
 */
package app.photos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.cards.ClickableCard
import app.ui.cards.cardBorder
import coil.compose.AsyncImage

@Composable
fun PhotoCard(
    photo: Any,
    hour: String,
    date: String,
    name: String,
    actionText: String,
    nameAlpha: Color,
    onClickCard: () -> Unit
) {
    ClickableCard(
        Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 6.dp),
        onClickCard,
        border = cardBorder(3.dp)
    ) {
        Column(
            modifier = Modifier
                .width(300.dp)
                .height(320.dp)
        ) {
            // The image takes 190 dp of the 320 dp column, which leaves 130 dp for the constraint
            // layout below it, filled via fillMaxSize.
            AsyncImage(
                model = photo,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(190.dp),
                contentScale = ContentScale.Crop
            )

            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // Each reference is assigned by its position in this list: textHour is attached to
                // the name text and textFlag to the action label.
                val (textName, textHour, textFlag) = createRefs()

                Row(
                    modifier = Modifier
                        .constrainAs(textName, HeaderConstraints)
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = hour,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = date,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // Keying on both references rebuilds the constraints object only when either
                // reference changes, not on every recomposition.
                val topBottom = remember(textName, textFlag) {
                    TopBottomConstraints(textName, textFlag)
                }

                // Its height fills the gap between the header row and the action label, so names
                // longer than two lines are cut off with an ellipsis.
                Text(
                    text = name,
                    modifier = Modifier
                        .constrainAs(textHour, topBottom)
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium
                )

                // This label is padded only at the start, top and bottom, and is tinted with the
                // nameAlpha color passed in.
                Text(
                    text = actionText,
                    modifier = Modifier
                        .constrainAs(textFlag, DateConstraints)
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, bottom = 16.dp),
                    color = nameAlpha,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
