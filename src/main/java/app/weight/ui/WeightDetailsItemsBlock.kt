/*
 * Draws one weight-detail row of a lazy list, chosen by index, as a DataSelector with the detail
 * type's icon and text.
 */
package app.weight.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import app.health.weightgraph.DataSelector

@Composable
internal fun LazyItemScope.WeightDetailsItemsBlock(
    list: List<WeightDataDetails>,
    index: Int,
) {
    val detail = list[index]
    // A missing symbol shows as empty text and a missing description as no hint; a present
    // description is a string resource id that is resolved here.
    DataSelector(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        iconRes = detail.type.resourceIcon,
        text = stringResource(id = detail.type.resourceText),
        data = detail.value,
        dataSymbol = detail.symbol ?: "",
        hint =  detail.description?.let { stringResource(id = it) }
    )
}
