/*
 * Renders one row of a lazy list of home tab sections. It looks up the section at the given index
 * and picks a section-specific composable from the ordinal of the section's type. Training,
 * rewards, diet and scale sections receive small action objects, each wrapping the same
 * onSectionAction callback. Ordinal 0 goes through showHomeTabSectionItem, and ordinals outside
 * 0–4 render nothing.
 */
package app.diary.ui2

import app.home.HomeAction
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.home.ui.HomeTrainingSection
import app.rewards2.RewardsHome
import app.diet.ui.DietTabSection
import scale.ui.ScaleSection

internal class HomeTabSectionItem(
    private val sections: List<HomeTabSection>,
    private val onSectionAction: (HomeAction) -> Unit,
    private val changedBits: Int,
    private val backgroundColor: Long,
    private val textColor: Long,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The index must lie within sections; an index out of range throws
        // IndexOutOfBoundsException before anything is drawn.
        val section = sections[index]
        // Branches follow the declaration order of HomeTabCustomizationType
        when (section.type.ordinal) {
            // Matching on the ordinal ties each branch to a constant's position, so reordering or
            // inserting constants sends sections to different composables.
            4 -> HomeTrainingSection(
                HomeTrainingClickAction(onSectionAction),
                HomeTrainingSeeAllAction(onSectionAction),
                HomeTrainingItemAction(onSectionAction),
                section = section,
                backgroundColor = backgroundColor,
                contentColor = textColor,
            )
            // The colours are passed by position, background first and text second, and the
            // composables receive them as raw Long values.
            1 -> RewardsHome(
                section,
                backgroundColor,
                textColor,
                RewardsItemAction(onSectionAction),
                RewardsClickAction(onSectionAction),
                RewardsSeeAllAction(onSectionAction),
            )
            2 -> DietTabSection(
                section,
                backgroundColor,
                textColor,
                DietClickAction(onSectionAction),
                DietSeeAllAction(onSectionAction),
            )
            // This is the only branch that gets the callback without a wrapper, and it always
            // passes isSelected as false.
            0 -> showHomeTabSectionItem(
                section = section,
                backgroundColor = backgroundColor,
                contentColor = textColor,
                onAction = onSectionAction,
                isSelected = false,
            )
            // Scale sections get four separate wrappers of the same callback, one for each kind of
            // interaction.
            3 -> ScaleSection(
                section,
                backgroundColor,
                textColor,
                ScaleItemAction(onSectionAction),
                ScaleSelectAction(onSectionAction),
                ScaleDetailAction(onSectionAction),
                ScaleClickAction(onSectionAction),
            )
            else -> {}
        }
    }
}
