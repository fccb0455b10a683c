/*
 * Supplies a lazy-list item that renders the shared header component as a back-arrow toolbar. The
 * toolbar shows the points-history string in white and leaves 24dp of space below it.
 */
package app.rewards2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ToolbarConfig
import app.ui.components.header
import com.proyecto.elcomplex.tgcustom.R

class PointsHistoryButtonItem(
    private val onClick: () -> Unit,
) {
    /**
     * Needs a LazyItemScope receiver, so it runs inside a lazy list item, and tapping back calls
     * onClick directly.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        val title = stringResource(R.string.txt_points_history)
        header(
            toolbarConfig = ToolbarConfig(
                titleText = title,
                isBack = true,
                colorComponent = colorResource(R.color.white),
                onClickBack = onClick,
            ),
            modifier = Modifier
                .padding(bottom = 24.dp),
        )
    }
}
