/*
 * Adds one lazy-list item holding the weight screen's top section: a header with back and settings
 * icons, an optional date line, a weight graph chosen by gender, and a tab row. Everything sits
 * inside a single item block, so it scrolls and recomposes as one unit. The caller supplies the
 * tab labels, the selected WeightSection and the click callbacks, and this code only forwards
 * them.
 */
package app.weight.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import app.health.weightgraph.bindManWeightGraph
import app.health.weightgraph.bindWomanWeightGraph
import app.ui.components.HeaderAssistant
import app.ui.components.HeaderAssistantConfig
import app.ui.components.TabsRow
import theme.dateTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * Declared on LazyListScope so it can be called inside a lazy list builder alongside the other
 * item-adding functions.
 */
internal fun LazyListScope.WeightContentItem(
    onBackPressed: () -> Unit,
    onClickSettings: () -> Unit,
    date: String?,
    weightData: WeightDataPro,
    color: Color,
    settings: RegionalConfigurationDataSettings,
    tabSelected: WeightSection,
    listTabs: List<Pair<String, Boolean>>,
    onClickTab: (Int) -> Unit
) {
    item {
        HeaderAssistant(
            HeaderAssistantConfig(
                iconLeft = R.drawable.ic_arrow_left_back,
                iconRight = R.drawable.ic_configuration,
                onClickLeftIcon = onBackPressed,
                onClickRightIcon = onClickSettings
            )
        )

        when {
            // A null, empty or whitespace-only date, such as "  ", gets a 16 dp spacer instead of
            // a label.
            date.isNullOrBlank() -> {
                Spacer(modifier = Modifier.height(16.dp))
            }
            else -> {
                // The resource text and the date are joined by a single space, so label L and date
                // D render as "L D", centred and 24 dp below the header.
                val point = stringResource(id = R.string.txt_date_label)
                Text(
                    text = "$point $date",
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                    textAlign = TextAlign.Center,
                    style = dateTextStyle()
                )
            }
        }
        // Gender 0 shows the male graph, any other value the female one.
        if (weightData.gender == 0) {
            bindManWeightGraph(color = color, weightDataPro = weightData, regionalConfiguration = settings)
        } else {
            bindWomanWeightGraph(color = color, weightDataPro = weightData, regionalConfiguration = settings)
        }

        // Only horizontal padding is applied, so no vertical gap is added around the tab row.
        val position = Modifier.padding(
            horizontal = 16.dp
        )
        // The selected tab is passed by enum ordinal, so reordering WeightSection entries changes
        // which tab shows as selected.
        TabsRow(
            modifier = position,
            listTabs = listTabs,
            selectedIndex = tabSelected.ordinal,
            color = color,
            onClickTab = onClickTab
        )
    }
}
