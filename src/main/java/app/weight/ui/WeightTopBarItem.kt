/*
 * Packages the back and settings callbacks into a lazy-list item body that renders the header bar.
 */
package app.weight.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.HeaderAssistant
import app.ui.components.HeaderAssistantConfig
import com.proyecto.elcomplex.tgcustom.R

class WeightTopBarItem(

    private val onBackPressed: () -> Unit,
    private val onSettingsClick: () -> Unit,

) {

    /**
     * The left back-arrow icon calls onBackPressed and the right configuration icon calls
     * onSettingsClick.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        HeaderAssistant(
            HeaderAssistantConfig(
                iconLeft = R.drawable.ic_arrow_left_back,
                iconRight = R.drawable.ic_configuration,
                onClickLeftIcon = onBackPressed,
                onClickRightIcon = onSettingsClick
            )
        )
    }
}
