/*
 * Lays out a poll's info block as a full-width column padded 16 dp on each side, with one row per
 * item in list order. Each row has a 24 dp icon and, 16 dp to its right, the item's title above
 * its description. An empty items list draws an empty padded column.
 */
package app.ui.table

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import app.ui.theme.labelTextStyle

/** One line of a poll's info block: icon, title and its text. */
data class PollInfoItem(@DrawableRes val image: Int, @StringRes val title: Int, val description: String)

/**
 * Nothing keys or filters the items, so duplicates are drawn twice, in the order given.
 */
data class PollInfoListData(val items: List<PollInfoItem>)

@Composable
fun PollInfoList(pollInfoListData: PollInfoListData, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        pollInfoListData.items.forEach { item ->
            Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // With a null content description, screen readers skip the icon and read only the
                // two texts beside it.
                Icon(painter = painterResource(item.image), contentDescription = null, modifier = Modifier.size(24.dp))
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    // The title is a string resource id resolved here, while the description is
                    // already finished text.
                    Text(text = stringResource(item.title), style = labelTextStyle())
                    Text(text = item.description, style = bodyTextStyle())
                }
            }
        }
    }
}
