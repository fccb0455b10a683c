/*
 * Lazy-list item that shows a two-tab row for execute and description, tinted by the held color.
 * The row reads its selection from the given state and writes new selections back to it.
 */
package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.components.TabsRow
import com.proyecto.elcomplex.tgcustom.R

@Composable
internal fun LazyItemScope.TabsItem(
    tintColor: Long,
    selectedTab: MutableState<Int>
) {
    // Both tabs are paired with true. Index 0 is execute and index 1 is description, and these are
    // the values the tab callback writes into selectedTab.
    val items = listOf(
        Pair(stringResource(R.string.txt_execute), true),
        Pair(stringResource(R.string.txt_description), true)
    )

    TabsRow(
        listTabs = items,
        selectedIndex = selectedTab.value,
        color = Color(tintColor.toULong()),
        // Same callback instance as long as the state holder is unchanged
        onClickTab = remember(selectedTab) { SetIntegerStateAction(state = selectedTab) }
    )
}
