package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.ToolbarConfig
import app.ui.components.header

/** What a screen's top bar shows: its title, whether it has a back arrow and what that does. */
data class ToolbarData(
    val title: String,
    val showBackButton: Boolean = false,
    val onBackClick: () -> Unit = {},
    val backgroundColor: Color? = null,
)

/** The top bar for [data], drawn by the app's header. */
@Composable
fun Toolbar(data: ToolbarData) {
    header(
        toolbarConfig = ToolbarConfig(
            titleText = data.title,
            isBack = data.showBackButton,
            onClickBack = data.onBackClick,
            colorComponent = data.backgroundColor,
        )
    )
}
