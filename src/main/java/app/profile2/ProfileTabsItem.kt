/*
 * Renders a profile header inside a lazy list item: the profile name as padded text, an 8 dp gap,
 * then a row of two tabs. The selected tab index lives in a MutableState supplied by the caller,
 * so the caller and this row read and write one shared value. The LazyItemScope argument is not
 * used.
 */
package app.profile2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.TabsRow
import app.ui.theme.bookingStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * primaryColor tints only the tab row; the name text takes its look from bookingStyle().
 */
class ProfileTabsItem(
    private val profileName: String,
    private val primaryColor: Color,
    private val selectedTab: MutableState<Int>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_left),
                top = dimensionResource(R.dimen.margin_vertical),
                end = dimensionResource(R.dimen.margin_right),
                bottom = dimensionResource(R.dimen.margin_general_low),
            ),
            text = profileName,
            style = bookingStyle()
        )
        Spacer(modifier = Modifier.height(8.dp))
        // List order fixes what each index means: 0 is the progress tab and 1 is the activity tab.
        // Both entries are paired with a constant true.
        val tabs = listOf(
            stringResource(R.string.txt_tab_profile_progress) to true,
            stringResource(R.string.txt_tab_profile_activity) to true
        )
        // Selection is written straight back into the shared state; the row only reflects
        // selectedTab.value.
        TabsRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            listTabs = tabs,
            selectedIndex = selectedTab.value,
            color = primaryColor,
            onClickTab = { selectedTab.value = it }
        )
    }
}
