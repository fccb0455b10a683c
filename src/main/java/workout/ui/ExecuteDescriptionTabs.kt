/*
 * Renders the two-tab row, execute and description, as a lazy list item. The selection lives in a
 * shared MutableState<Int>, which the row both reads and writes.
 */
package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui.components.TabsRow
import com.proyecto.elcomplex.tgcustom.R

/**
 * A local helper class that implements the invoke operator for LazyItemScope
 * to draw the Execute/Description tabs row.
 */
private class ExecuteDescriptionTabs(
    private val timeoutMs: Long,
    private val selectedIndex: MutableState<Int>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Both tabs are always enabled. Tapping one writes its index into selectedIndex, and the
        // row reads that value again when it recomposes, so the state is the only holder of the
        // selection.
        val content: @Composable () -> Unit = {
            TabsRow(
                tabs = listOf(
                    stringResource(R.string.txt_execute) to true,
                    stringResource(R.string.txt_description) to true
                ), selectedIndex = selectedIndex.value, timeoutMs = timeoutMs, onSelect = {
                    selectedIndex.value = it
                })
        }
        // The content runs with the composer passed in from the lazy list and a fixed value of 1.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
