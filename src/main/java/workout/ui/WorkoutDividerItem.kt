/*
 * A lazy-list item body that draws a ToggleDivider in the captured divider colour.
 */
package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class WorkoutDividerItem(
    val dividerColor: Long,
    val dividerHeight: Int
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(item: LazyItemScope, composableSetter: Composer, groupIndex: Int) {
        // The divider call is wrapped in a composable lambda, which is then run directly against
        // the Composer this item was given.
        val content: @Composable () -> Unit = {
            ToggleDivider(
                dividerColor = dividerColor,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composableSetter, 1)
    }

}
