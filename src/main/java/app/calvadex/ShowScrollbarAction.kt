/*
 * Sets the given flag to true inside a coroutine launched on the supplied scope.
 */
package app.calvadex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun showScrollbar(coroutineScope: CoroutineScope, visible: MutableState<Boolean>) {
    coroutineScope.launch {
        visible.value = true
    }
}
