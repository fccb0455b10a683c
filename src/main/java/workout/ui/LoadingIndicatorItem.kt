/*
 * Lazy-list item content that draws a LoadingIndicator tinted with the held color unless the
 * composer skips the item.
 */
package workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import components.LoadingIndicator

internal class LoadingIndicatorItem(
    private val tintColor: Long, private val index: Int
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
            // The changed flags come from index shifted right by 3 and masked with 112, so index
            // 128 gives 16 and index 16 gives 0.
            LoadingIndicator(
                modifier = null,
                tintColor = tintColor,
                composer = composer,
                changed = index shr 3 and 112,
                changed1 = 1
            )
        }
    }
}
