/*
 * A composable wrapper that draws one section through HomeTabSectionItem, turning the two packed
 * Long colours into Color values and passing isSelected as the animate flag.
 */
package app.diary.ui2

import app.home.HomeAction
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class HomeTabSectionBlock(
    private val section: HomeTabSection,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val onAction: (HomeAction) -> Unit,
    private val isSelected: Boolean,
    private val changedBits: Int,
    private val defaultBits: Int,
) {
    @Composable
    operator fun invoke() {
        // backgroundColor becomes the icon colour and contentColor the disabled colour, so callers
        // pass them in that role.
        HomeTabSectionItem(
            section = section,
            colorIcon = Color(backgroundColor.toULong()),
            disabledColor = Color(contentColor.toULong()),
            onAction = onAction,
            animate = isSelected,
        )
    }
}
