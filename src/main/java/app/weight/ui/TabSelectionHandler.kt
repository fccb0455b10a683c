/*
 * Turns a tab index into the matching TabsWeightType and writes it to the shared selection state
 * that the screen reads.
 */
package app.weight.ui

import com.zalnerix.common.entities.uimodel.health.weight.TabsWeightType
import androidx.compose.runtime.MutableState

// Lambda para cambiar el toggle de tabs
class TabSelectionHandler(
    private val selectedTabState: MutableState<TabsWeightType>,
) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        // The index is taken in enum declaration order, and any index outside that range throws.
        val selectedType: TabsWeightType = TabsWeightType.entries[tabIndex]
        selectedTabState.value = selectedType
    }
}
