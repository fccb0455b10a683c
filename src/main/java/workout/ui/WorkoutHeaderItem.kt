/*
 * Builds a workout header row: a full-width cropped cover image above an expandable card with the
 * workout's name and description. An optional favorite toggle can sit over the card's top-right
 * corner. The caller owns the favorite state: the button reports the requested new value, and the
 * heart changes only when the caller passes a new isFavoriteSelected.
 */
package workout.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import app.ui.components.ExpandableCard
import app.ui.components.TitleSubtitleAndDescriptionConfig

@Composable
fun LazyItemScope.WorkoutHeaderItem(
    workoutData: WorkoutUiData,
    fallbackImageUrl: String,
    showFavorite: Boolean,
    onFavoriteChange: (Boolean) -> Unit,
    isFavoriteSelected: Boolean
) {
    val context = LocalContext.current
    // Loads urlImage unless it is null or blank, in which case fallbackImageUrl is used; the
    // request is rebuilt on every recomposition.
    val request = ImageRequest.Builder(context)
        .data(
            workoutData.urlImage?.takeIf { it.isNotBlank() } ?: fallbackImageUrl
        )
        .build()

    AsyncImage(
        model = request,
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .height(204.dp),
        contentScale = ContentScale.Crop
    )

    // The Box lets the favorite button overlay the card through align(Alignment.TopEnd).
    Box(
        modifier = Modifier.wrapContentSize()
    ) {
        ExpandableCard(
            config = TitleSubtitleAndDescriptionConfig(
                title = workoutData.name,
                subtitle = workoutData.description.orEmpty()
            )
        )

        if (showFavorite) {
            // Sends the negation of the current value; for example, a tap while false requests
            // true.
            IconButton(
                onClick = { onFavoriteChange(!isFavoriteSelected) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 16.dp)
            ) {
                FavoriteHeartIcon(selected = isFavoriteSelected)
            }
        }
    }
}
