/*
 * Turns a tab index into a TabsWeightType by enum ordinal and stores it in the given state.
 */
package app.weight.ui

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.health.weight.TabsWeightType

class TabSelectListener(
    private val tabState: MutableState<TabsWeightType>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index must lie within the enum's entries or the array lookup throws. For example, 0
        // selects the first declared type.
        tabState.value = TabsWeightType.values()[index]
    }
}
