/*
 * Renders the filter entry of a lazy list. It shows a white text action, built from the filter-by
 * string, that calls onFilterClick, followed by a divider with 26 dp of space below it.
 */
package app.workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import androidx.compose.material.Divider
import components.TextActionButton
import components.TextActionItem

@Composable
internal fun LazyItemScope.FilterItemContent(onFilterClick: () -> Unit) {
    val title = stringResource(R.string.btn_txt_filter_by)
    val color = colorResource(R.color.white)
    TextActionButton(TextActionItem(title, true, onFilterClick, textColor = color))
    Divider(Modifier.padding(bottom = 26.dp))
}
