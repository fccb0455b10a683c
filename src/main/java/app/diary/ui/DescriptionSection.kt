/*
 * Draws a header with one tab labelled "description" above the description content.
 */
package app.diary.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.TabsRow
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun LazyItemScope.DescriptionSection(color: Color) {
    // The fixed 115dp width keeps the single tab narrow instead of stretching across the row.
    Row(modifier = Modifier.width(115.dp).padding(top = 20.dp)) {
        // There is only one tab, always selected at index 0, so clicks are ignored through
        // IgnoreIntLambda.
        TabsRow(
            listTabs = listOf(stringResource(R.string.txt_description) to true),
            selectedIndex = 0,
            onClickTab = IgnoreIntLambda,
            color = color
        )
    }
}
