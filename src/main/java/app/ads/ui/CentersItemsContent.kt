package app.ads.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList

/**
 * Renders the center at index as a CenterItem. It is marked enabled only when its id equals the
 * selected center's id.
 */
@Composable
fun LazyItemScope.CentersItemsContent(
    list: CentersDataList,
    index: Int,
    selectedCenter: CentersData?,
    textColor: Color,
    onCenterSelected: (CentersData) -> Unit,
    flags: Int
) {
    val data = list.get(index)
    // A null selectedCenter yields false for each item, and timeMillis receives textColor's packed
    // ULong bits converted to a Long.
    CenterItem(
        center = data,
        enabled = selectedCenter != null && data.id == selectedCenter.id,
        onCenterClick = onCenterSelected,
        timeMillis = textColor.value.toLong()
    )
}
