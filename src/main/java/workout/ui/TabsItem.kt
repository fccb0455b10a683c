package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.proyecto.elcomplex.tgcustom.R
import components.ExerciseTabs
import resources.ClockFormatter

/**
 * Lazy-list item content for the two tabs, execute and description, bound to selectedTab.
 */
internal class TabsItem(
    private val tintColor: Long,
    private val selectedTab: MutableState<Int>,
    private val index: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        val changed = p3

        // Nothing changed: skip this item
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both tabs are passed with true; the order sets their indices, 0 for execute and 1
            // for description.
            val items = listOf(
                Pair(ClockFormatter.stringResource(R.string.txt_execute, composer), true),
                Pair(ClockFormatter.stringResource(R.string.txt_description, composer), true)
            )

            ExerciseTabs(
                selectedTabIndex = selectedTab.value,
                modifier = null,
                items = items,
                // Same callback instance as long as the state holder is unchanged
                onSelect = remember(selectedTab) { SetIntegerStateAction( state = selectedTab ) },
                selectedTextColor = tintColor,
                composer = composer,
                changed = index shl 3 and 7168,
                changed1 = 1
            )
        }
    }
}
