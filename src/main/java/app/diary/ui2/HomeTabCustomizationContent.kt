/*
 * A composable wrapper that renders TabScreenContent from stored constructor arguments, renaming
 * them on the way. showTitle becomes isReceptionHome, showDivider becomes changeHeight,
 * sectionIndex becomes scrollIndex and onEdit becomes onTapActionView. The two Long colours are
 * turned into Compose Color values before they are passed on.
 */
package app.diary.ui2

import app.home.HomeAction
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class HomeTabCustomizationContent(
    private val showTitle: Boolean,
    private val showDivider: Boolean,
    private val sectionIndex: Int,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val onEdit: () -> Unit,
    private val onSectionAction: (HomeAction) -> Unit,
    private val customization: HomeTabCustomization,
    private val changedBits: Int,
) {
    @Composable
    operator fun invoke() {
        // toULong keeps the bits, and Color(ULong) reads them as Compose's packed colour value, so
        // each Long must come from Color.value and not be a plain 0xAARRGGBB number.
        TabScreenContent(
            isReceptionHome = showTitle,
            changeHeight = showDivider,
            scrollIndex = sectionIndex,
            primaryColor = Color(backgroundColor.toULong()),
            secondaryColor = Color(contentColor.toULong()),
            onTapActionView = onEdit,
            onTapAction = onSectionAction,
            homeTabCustomization = customization,
        )
    }
}
