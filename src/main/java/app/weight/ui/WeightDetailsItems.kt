/*
 * Adds one lazy-list item per WeightDataDetails entry, each drawn as a DataSelector row with an
 * icon, a label, a value, a symbol and an optional hint.
 */
package app.weight.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import app.health.weightgraph.DataSelector

internal fun LazyListScope.WeightDetailsItems(items: List<WeightDataDetails>) {
    items(items) { current ->
        val details = current.type
        val image = details.resourceIcon
        val label = stringResource(details.resourceText)
        val result = current.value
        // A null symbol becomes an empty string, so DataSelector always receives a non-null
        // symbol.
        val receiver = current.symbol.orEmpty()
        // The hint string is looked up only when a description resource id is present; otherwise
        // null is passed.
        val config = current.description?.let { stringResource(it) }
        val modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp
        )
        DataSelector(
            modifier = modifier,
            iconRes = image,
            text = label,
            data = result,
            dataSymbol = receiver,
            hint = config
        )
    }
}
