/*
 * Shows an ad's photo, loaded asynchronously with Coil and cropped to fill the padded area, or a
 * fixed fallback image when the ad has no photo address.
 */
package app.ads.ui

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalnerix.common.entities.api.ads.AdsData

@Composable
fun AdsPhotoContent(adsData: AdsData, paddingValues: PaddingValues) {
    // The caller's padding is applied first and the box fills what remains; TopStart only matters
    // if the image ends up smaller than the box.
    Box(
        modifier = Modifier.padding(paddingValues).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // When adsData.photo?.url yields null, the fallback address is loaded instead; the null
        // contentDescription makes accessibility services skip the image, and 24dp more padding is
        // inset inside the box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(
                Uri.parse(
                    adsData.photo?.url ?: "https://cdn.example/tasks/no-photo.jpg"
                )
            ).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(24.dp),
            contentScale = ContentScale.Crop
        )
    }
}
