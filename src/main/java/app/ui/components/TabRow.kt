/*
 * Renders a horizontally scrollable strip of tabs from (title, enabled) pairs and reports taps by
 * index through onClickTab. In each pair, first becomes the tab text through TabTextContent, and
 * second sets whether the tab is enabled and which unselected gray it uses.
 */
package app.ui.components

import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    listTabs: List<Pair<String, Boolean>>,
    selectedIndex: Int,
    containerColor: Color,
    onClickTab: (Int) -> Unit
) {
    // A transparent background and zero edge padding let the strip sit directly on its parent,
    // with the first tab flush at the start.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        contentColor = containerColor,
        edgePadding = 0.dp
    ) {
        // The click handler is cached per index and callback, so a tab keeps the same
        // TabClickAction across recompositions until onClickTab changes.
        listTabs.forEachIndexed { index, tab ->
            val onClick = remember(onClickTab, index) { TabClickAction(index, onClickTab) }
            // A tab is selected only when its index equals selectedIndex.
            Tab(
                selected = index == selectedIndex,
                onClick = onClick,
                enabled = tab.second,
                text = { TabTextContent(tab).invoke() },
                selectedContentColor = containerColor,
                // Enabled tabs get a lighter gray than disabled ones when not selected
                unselectedContentColor = Color(
                    ContextCompat.getColor(
                        LocalContext.current,
                        if (tab.second) com.proyecto.elcomplex.tgcustom.R.color.text_gray_2
                        else com.proyecto.elcomplex.tgcustom.R.color.gray
                    )
                )
            )
        }
    }
}
