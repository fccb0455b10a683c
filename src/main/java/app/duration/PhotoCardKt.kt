/*
 * Draws a clickable card split into a cropped photo on the left and caller-supplied content on the
 * right. Highlighting shifts the split toward the content. Disabling turns off the card's own
 * click and layers a gray overlay over everything.
 */
package app.duration

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.elcomplex.tgcustom.R

/**
 * The clickable Card overload needs this opt-in because Material marks it experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PhotoCard(
    modifier: Modifier = Modifier,
    photo: Any,
    onClickCard: () -> Unit,
    disabled: Boolean = false,
    highlighted: Boolean = false,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier,
        onClick = onClickCard,
        enabled = !disabled
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Weights sum to 10 either way: normally 3.5 of 10 gives the image 35% of the width,
            // highlighted 3 gives 30%. The gray background stays visible wherever no image is
            // drawn.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(photo)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .weight(
                        if (highlighted) 3f else 3.5f, true
                    )
                    .fillMaxHeight()
                    .background(colorResource(id = R.color.gray)),
                contentScale = ContentScale.Crop
            )
            // Takes the remaining 65%, or 70% when highlighted. Passing true for fill makes it
            // occupy that whole share.
            Box(
                modifier = Modifier
                    .weight(
                        if (highlighted) 7f else 6.5f, true
                    )
                    .fillMaxHeight()
            ) {
                content()
            }
        }

        // Semi-transparent overlay that swallows clicks while the card is disabled
        if (disabled) {
            // Drawn after the Row, so it stacks on top and catches taps meant for the content. A
            // null indication shows no ripple on those taps. Alpha 0.8 leaves the card faintly
            // visible underneath.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.8f)
                    .background(
                        colorResource(
                            id = R.color.gray_overlay_replace_training_elements
                        )
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
            )
        }
    }
}
