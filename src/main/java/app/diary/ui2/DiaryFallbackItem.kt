/*
 * Renders one lazy-list item: the assistant screen, whose start-button long click sends
 * RewardsEvent through onAction, followed by a diary section only when customization has no DIARY
 * section, so the diary still shows. HomeTabSectionsList adds it as the second item when
 * showHeader is true.
 */
package app.diary.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import app.assistant.AssistantScreen
import app.home.HomeAction
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection

@Suppress("LambdaName")
internal class DiaryFallbackItem(
    private val onAction: (HomeAction) -> Unit,
    private val index: Int,
    private val customization: HomeTabCustomization,
    private val primaryColor: Long,
    private val secondaryColor: Long,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("DEPRECATION_ERROR", "ComplexMethod", "UnnecessaryLambdaCreation")
    @Composable
    @NonRestartableComposable
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when changed masked with 0x51 is exactly 16 and the composer allows skipping;
        // changed = 16 may skip, while changed = 17 masks to 17 and recomposes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AssistantScreen(
                onStartButtonLongClick = { onAction(HomeAction.RewardsEvent) }
            )
            if (customization.sections.none { it.type == HomeTabCustomizationType.DIARY }) {
                // The built section uses index -1 and visible = true, and is drawn left-aligned
                // with this item's two colors and onAction.
                val section = HomeTabSection(
                    type = HomeTabCustomizationType.DIARY,
                    index = -1,
                    visible = true
                )
                TabSectionItem(
                    section = section,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    onAction = onAction,
                    alignLeft = true
                )
            }
        }
    }
}
