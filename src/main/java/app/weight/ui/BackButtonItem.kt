/*
 * Draws a lazy-list header with a left back arrow and a right configuration icon, each wired to
 * its constructor callback.
 */
package app.weight.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.proyecto.elcomplex.tgcustom.R
import app.ui.components.HeaderAssistant
import app.ui.components.HeaderAssistantConfig

class BackButtonItem(
    private val onBackClick: () -> Unit,
    private val onSettingsClick: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        HeaderAssistant(
            headerAssistantConfig = HeaderAssistantConfig(
                iconLeft = R.drawable.ic_arrow_left_back,
                iconRight = R.drawable.ic_configuration,
                onClickLeftIcon = onBackClick,
                onClickRightIcon = onSettingsClick
            )
        )
    }
}
