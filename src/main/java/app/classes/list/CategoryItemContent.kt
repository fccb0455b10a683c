/*
 * Renders one row of a lazy list of categories: the category at the given index is passed, with
 * the color and both callbacks, to VideoComposables.showVideoGroup.
 */
package app.classes.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.api.Category

internal class CategoryItemContent(
    private val categories: List<Category>,
    private val color: Long,
    private val onCategoryClick: Function1<Category, Unit>,
    private val onCategoryAction: () -> Unit,
    private val flags: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside categories throws IndexOutOfBoundsException.
        val category = categories[index]
        VideoComposables.showVideoGroup(
            category = category,
            color = color,
            onAll = onCategoryClick,
            onCategoryAction = onCategoryAction
        )
    }
}
