/*
 * Draws a transparent tab row with one tab per pair, whose text comes from PairTextLambda and
 * whose Boolean enables it; tapping a tab reports its index through onClickTab.
 */
package app.ui.components

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun TabsRow(modifier: Modifier= Modifier, listTabs: List<Pair<String, Boolean>>, selectedIndex: Int, color: Color, onClickTab:(num: Int)->Unit) {
    // The unnamed color fills the contentColor position and also tints the selected tab; an
    // unselected tab is text_gray_2 when enabled and gray when disabled.
    TabRow(selectedIndex, modifier = modifier, backgroundColor = Color.Transparent, color) {
        listTabs.forEachIndexed { index, pair ->

            Tab(selected = index == selectedIndex, {onClickTab(index)},
                Modifier,
                enabled = pair.second, text = { PairTextLambda(pair)() },
                selectedContentColor = color,
                unselectedContentColor = Color(
                    ContextCompat.getColor(
                        LocalContext.current,
                        if (pair.second) R.color.text_gray_2 else R.color.gray
                    )
                ))
        }
    }
}
