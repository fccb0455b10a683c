/*
 * Lazy-list item that shows the second "|"-separated part of the video title as the subtitle.
 */
package app.classes.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.subtitleTextStyle

@Composable
fun LazyItemScope.VideoSubtitleItem(listTitle: List<String>) {
    // For example, ["Yoga ", " Morning flow"] gives "Morning flow". A list with fewer than two
    // parts gives empty text, but the item keeps its top padding.
    val subtitle = if (listTitle.size > 1) listTitle[1].trim() else ""
    Text(
        text = subtitle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp
            ),
        style = subtitleTextStyle()
    )
}
