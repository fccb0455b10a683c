/*
 * Lazy-list item drawing a tab row in the given colour that acts as a static "Description" header.
 */
package app.classes.list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.TabsRow
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun LazyItemScope.VideoDescriptionTabsItem(colorComponent: Color) {
    Row(modifier = Modifier.padding(top = 16.dp)) {
        // Two entries are passed, but the second has an empty label and is unselected. Selection
        // is fixed at 0 and taps are ignored through the no-op index callback.
        TabsRow(
            listTabs = listOf(
                Pair(stringResource(id = R.string.txt_description), true),
                Pair("", false)
            ),
            selectedIndex = 0,
            color = colorComponent,
            onClickTab = noOpIntCallback
        )
    }
}
