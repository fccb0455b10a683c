/*
 * Shows the booking action's photo, loaded from its URL, as a full-width 204 dp banner that is
 * cropped to fill, with 16 dp of top padding.
 */
package app.diary.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nav.externalactivities.NavExternalActivitiesArgs

@Composable
fun LazyItemScope.ImageItem(profile: NavExternalActivitiesArgs) {
    // Padding comes after height in the modifier chain, so the 16 dp is taken out of the 204 dp
    // and the picture gets 188 dp.
    AsyncImage(
        profile.bookingAction.urlPhoto,
        null,
        Modifier.fillMaxWidth().height(204.dp).padding(top = 16.dp),
        contentScale = ContentScale.Crop,
    )
}
